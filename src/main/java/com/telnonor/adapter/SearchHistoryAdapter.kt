package com.telnonor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.home.R

/**
 * One chip per search key (history or hot keys); the screen handles the clicks.
 */
class SearchHistoryAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_history_item_view, data) {

    /**
     * The key is shown exactly as stored, with no trimming or formatting.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.search_history_item_tv, item)
    }
}
