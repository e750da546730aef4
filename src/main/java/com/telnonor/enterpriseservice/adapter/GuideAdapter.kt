/*
 * Banner adapter that shows a list of drawable resource ids as full-size, center-cropped pages.
 * onCreateHolder builds a bare ImageView for each page without inflating a layout, and the holder
 * keeps that view in a field so that onBindView can set the image from the id.
 */
package com.telnonor.enterpriseservice.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class GuideAdapter(mDatas: List<Int>) : BannerAdapter<Int, GuideAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView: ImageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Int?, position: Int, size: Int) {
        // A null id leaves a recycled page showing whatever image it last held.
        if (data != null) {
            holder?.imageView?.setImageResource(data)
        }
    }

    class BannerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view

    }
}
