/*
 * Binds each news and policy search result to a row showing its title, view count, region, post
 * date and a round-cornered picture. Tapping a row opens the item's url through the web view
 * route. Unlike the service adapter, its constructor passes no initial list, so rows come only
 * from data set on the base adapter.
 */
package com.telnonor.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.SearchHotInformationBean
import com.telnonor.common.support.Constants
import com.telnonor.common.widget.CenterCropRoundCornerTransform
import com.telnonor.home.R
import android.view.View

/**
 * 搜索 咨询政策
 */
class SearchZxzcAdapter1 :
        BaseQuickAdapter<SearchHotInformationBean, BaseViewHolder>(R.layout.search_zxzc_item_view) {

    override fun convert(helper: BaseViewHolder, item: SearchHotInformationBean) {

        // The last row hides its divider, and the else branch turns it back on for recycled
        // holders.
        if (helper.position == data.size-1){
            helper.getView<View>(R.id.search_zxzc_item_view_line).visibility = View.GONE
        }else{
            helper.getView<View>(R.id.search_zxzc_item_view_line).visibility = View.VISIBLE
        }

        helper.setText(R.id.search_rdzx_item_tv_title, item.title)
        // views is turned into a string because setText with an Int argument would treat the
        // number as a string resource id.
        helper.setText(R.id.search_rdzx_item_tv_num, item.views.toString())
        helper.setText(R.id.search_rdzx_item_tv_address, item.fbdq)
        helper.setText(R.id.search_rdzx_item_tv_time, item.postdate)

        // The transform center-crops the image and rounds its corners with the argument 10, and
        // the options are used only when an image is loaded.
        val options = RequestOptions.bitmapTransform(CenterCropRoundCornerTransform(10))
        // An empty or null image URL skips the load and clears the picture a recycled holder may
        // still show from the previous row.
        if (!TextUtils.isEmpty(item.img))
            Glide.with(context).load(item.img).apply(options).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(helper.getView<ImageView>(R.id.home_rdzx_iv_content))
        else Glide.with(context).clear(helper.getView<ImageView>(R.id.home_rdzx_iv_content))
        // A new listener is set on each bind, so a recycled row opens the item it currently shows,
        // with the title as the page name and the url as the address.
        helper.itemView.setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.title).withString(Constants.PARAMETER_WEBVIEW_URL_PATH, item.url)
                .navigation()
        }
    }
}
