/*
 * Shows one notice title per ticker page and opens the notice in the web-view route when tapped.
 * onCreateHolder builds a full-size, single-line TextView for each page. onBindView sets the title
 * and attaches a click listener that passes the title as the page name and the url as the address.
 */
package com.telnonor.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.bean.HomeAnnouncementBean
import com.telnonor.common.support.Constants
import com.youth.banner.adapter.BannerAdapter

/**
 * Notice ticker: one title per page (a null list shows no page); a tap opens the notice's url.
 */
class HomeHeaderAnnouncementAdapter(mDatas: List<HomeAnnouncementBean>?) :
    BannerAdapter<HomeAnnouncementBean, HomeHeaderAnnouncementAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The view takes its context from the parent only; this adapter has no context of its own.
        val textView = TextView(parent?.context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER_VERTICAL
        // One line with an end ellipsis, so a long title is cut at the right edge rather than
        // wrapping onto a second line.
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#333333"))
        return BannerViewHolder(textView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: HomeAnnouncementBean?, position: Int, size: Int) {
        // A null holder skips the bind. A null data item leaves the text empty and passes null for
        // both route extras.
        val textView = holder?.textView ?: return
        textView.text = data?.title
        // The click reads the data captured in this bind. A reused page opens whichever notice was
        // bound to it most recently.
        textView.setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, data?.title)
                .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, data?.url).navigation()
        }
    }

    class BannerViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
