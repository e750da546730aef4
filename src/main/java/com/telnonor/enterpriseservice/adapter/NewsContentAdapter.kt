/*
 * Binds each MessageBean to a news_content_item_view row, filling the title, time and description
 * text and showing or hiding an unread marker.
 */
package com.telnonor.enterpriseservice.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.common.MessageBean
import com.telnonor.enterpriseservice.R

class NewsContentAdapter(data: MutableList<MessageBean>) : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.news_content_item_view, data) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.item_news_content_tv_title,item.title)
        holder.setText(R.id.item_news_content_tv_time,item.time)
        holder.setText(R.id.item_news_content_tv_desc,item.desc)

        val readView = holder.getView<View>(R.id.item_news_content_view_read)
        // The marker is visible only when isRead is exactly the string "0"; any other value, null
        // included, hides it.
        if (item.isRead =="0"){
            readView.visibility = View.VISIBLE
        }else{
            readView.visibility = View.GONE

        }
    }
}
