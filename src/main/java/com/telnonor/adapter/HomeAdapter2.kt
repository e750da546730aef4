package com.telnonor.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.HomeRDZXBean
import com.telnonor.common.widget.CenterCropRoundCornerTransform
import com.telnonor.home.R

/**
 * Home news rows below the header views. The row type is the item's item_type: 0 shows the
 * picture as HomeAdapter does, 1 is the text-only row (the picture view is hidden).
 */
class HomeAdapter2 : BaseQuickAdapter<HomeRDZXBean, BaseViewHolder>(R.layout.home_rdzx_item_view) {

    /**
     * The row type comes straight from item_type, so only the value 1 hides the picture. Any other
     * value takes the picture path.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].item_type

    override fun convert(helper: BaseViewHolder, item: HomeRDZXBean) {
        helper.setText(R.id.home_rdzx_tv_title, item.title)
        helper.setText(R.id.home_rdzx_tv_time, item.postdate)
        val imageView = helper.getView<ImageView>(R.id.home_rdzx_iv_content)
        // Text-only rows hide the picture and return before any load is started.
        if (helper.itemViewType == 1) {
            imageView.visibility = View.GONE
            return
        }
        // Made visible explicitly, so the picture shows on a holder whose view was hidden before.
        imageView.visibility = View.VISIBLE
        Glide.with(context)
            .load(item.img)
            .apply(RequestOptions.bitmapTransform(CenterCropRoundCornerTransform(10)))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageView)
    }
}
