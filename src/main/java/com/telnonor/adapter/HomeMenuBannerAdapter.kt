/*
 * Makes each banner page a grid of menu cells. onCreateHolder builds a full-size RecyclerView with
 * a four-column GridLayoutManager for each page. onBindView gives it a new HomeMenuAdapter over
 * that page's list of HomeMenuBean.
 */
package com.telnonor.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.bean.HomeMenuBean
import com.youth.banner.adapter.BannerAdapter

/**
 * Menu banner: each page is a 4-column grid of up to 8 menu cells; HomeMenuAdapter sizes the cells
 * and handles their clicks.
 */
class HomeMenuBannerAdapter(mDatas: List<List<HomeMenuBean>>, private val context: Context?) :
    BannerAdapter<List<HomeMenuBean>, HomeMenuBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Falls back to the parent's context when none was passed. If both are null, parent!!
        // throws a NullPointerException.
        val recyclerView = RecyclerView(context ?: parent!!.context)
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        // Turns off nested scrolling for the inner grid, so it does not pass its scrolling on to
        // the banner or other scrolling parents.
        recyclerView.isNestedScrollingEnabled = false
        return BannerViewHolder(recyclerView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: List<HomeMenuBean>?, position: Int, size: Int) {
        // A null page becomes an empty list. Every bind builds a fresh adapter over a mutable copy
        // of the page, so edits through that adapter do not reach the banner's own list.
        holder?.recyclerView?.adapter = HomeMenuAdapter(data.orEmpty().toMutableList())
    }

    class BannerViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)
}
