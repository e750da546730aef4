/*
 * Binds each HomeRDZXBean to a home_rdzx_item_view row: convert puts the title and postdate into
 * two text views, then has Glide load item.img into the row's image view through a
 * CenterCropRoundCornerTransform.
 */
package com.telnonor.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.HomeRDZXBean
import com.telnonor.common.widget.CenterCropRoundCornerTransform
import com.telnonor.home.R

class HomeAdapter(data: MutableList<HomeRDZXBean>): BaseQuickAdapter<HomeRDZXBean,BaseViewHolder>(R.layout.home_rdzx_item_view,data) {
    override fun convert(helper: BaseViewHolder, item: HomeRDZXBean) {
        helper.setText(R.id.home_rdzx_tv_title,item.title)
        helper.setText(R.id.home_rdzx_tv_time,item.postdate)
        // A new RequestOptions is built on every bind; bitmapTransform applies the transform to
        // the decoded bitmap, and DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache.
        val options: RequestOptions = RequestOptions.bitmapTransform(CenterCropRoundCornerTransform(10))
        Glide.with(context)
            .load(item.img)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(helper.getView<ImageView>(R.id.home_rdzx_iv_content))
    }
}
