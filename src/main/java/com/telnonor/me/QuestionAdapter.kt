/*
 * Feeds question title strings to BaseQuickAdapter, which inflates me_question_item_view for each
 * row and calls convert to fill it.
 */
package com.telnonor.me

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row per FAQ question title.
 */
class QuestionAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.me_question_item_view,
    data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.me_question_item_tv, item)
    }
}
