/*
 * Binds each search service result to a row layout, showing its name and its icon loaded through
 * Glide. The divider under a row is hidden only for the last item of the adapter's data list.
 */
package com.telnonor.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.SearchTsServiceBean
import com.telnonor.home.R

/**
 * 搜索 = 服务
 */
class SearchServiceAdapter(data: MutableList<SearchTsServiceBean>) :
        BaseQuickAdapter<SearchTsServiceBean, BaseViewHolder>(R.layout.search_service_item_view, data) {

    override fun convert(helper: BaseViewHolder, item: SearchTsServiceBean) {

        // Both branches are needed because a recycled holder keeps the divider visibility set for
        // its previous row.
        if (helper.position == data.size-1){
            helper.getView<View>(R.id.search_search_item_view_line).visibility = View.GONE
        }else{
            helper.getView<View>(R.id.search_search_item_view_line).visibility = View.VISIBLE
        }

        helper.setText(R.id.search_search_item_tv_title, item.name)
        helper.setText(R.id.search_search_item_tv_desc, item.name)
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized copy in the disk
        // cache.
        Glide.with(context).load(item.icon_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.getView<ImageView>(R.id.search_search_item_iv))

    }
}
