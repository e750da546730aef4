/*
 * Binds CommentBean items to item_comment rows, showing each title and styling it by the item's
 * select flag; it keeps no state beyond the data list it is given.
 */
package com.telnonor.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.CommentBean
import com.telnonor.me.R

class CommentAdapter1(data: MutableList<CommentBean>) : BaseQuickAdapter<CommentBean, BaseViewHolder>(
        R.layout.item_comment,
        data){
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
       val position: Int = holder.position
        val viewLine = holder.getView<View>(R.id.item_comment_view_line)

        val comment_tv_title = holder.getView<TextView>(R.id.item_comment_tv_title)
        // The divider is hidden on every row. On the last row GONE also removes its space, while
        // INVISIBLE on the other rows keeps that space.
        if (position == (this.data.size - 1)) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.INVISIBLE
        }

        holder.setText(R.id.item_comment_tv_title, item.title)
        // Both branches set the text color and the background, so a recycled holder never keeps an
        // earlier item's selected style.
        if (item.select)
        {
            comment_tv_title.setTextColor(context.getColor(R.color.comment_select_color))
            comment_tv_title.setBackgroundResource(R.drawable.comment_tv_bg)
        } else {
            comment_tv_title.setBackgroundResource(Color.parseColor("#00000000"))
            comment_tv_title.setTextColor(context.getColor(R.color.comment_normal_color))

        }

    }

}
