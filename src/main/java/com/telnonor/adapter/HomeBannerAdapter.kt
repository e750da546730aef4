/*
 * Shows one centre-cropped picture per banner page and turns a tap into navigation to the web-view
 * route. onCreateHolder builds a bare full-size ImageView as each page. onBindView loads the
 * item's img into it with Glide and attaches a click listener that passes the item's name and url
 * as extras.
 */
package com.telnonor.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.telnonor.bean.HomeBannerBean
import com.telnonor.common.support.Constants
import com.youth.banner.adapter.BannerAdapter

/**
 * Top banner of the home screen: one picture per page; a tap opens the banner's url titled with
 * its name.
 */
class HomeBannerAdapter(mDatas: List<HomeBannerBean>, private val context: Context?) :
    BannerAdapter<HomeBannerBean, HomeBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Uses the context given to the constructor when there is one, otherwise the parent's
        // context.
        val imageView = ImageView(context ?: parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    /**
     * A null holder skips the bind. A null data item passes null to Glide and null for both route
     * extras.
     */
    override fun onBindView(holder: BannerViewHolder?, data: HomeBannerBean?, position: Int, size: Int) {
        val imageView = holder?.imageView ?: return
        Glide.with(imageView).load(data?.img).into(imageView)
        // Each bind replaces the listener, so a reused page opens the item that was bound to it
        // last.
        imageView.setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, data?.name)
                .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, data?.url).navigation()
        }
    }

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
