/*
 * Binds MessageBean items into news_list_item_view rows with title, time and description text.
 * Each row opens the web view route through ARouter and passes linkTitle and link as that route's
 * name and URL parameters.
 */
package com.telnonor.enterpriseservice.adapter

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.common.MessageBean
import com.telnonor.common.support.Constants
import com.telnonor.enterpriseservice.R

class NewsListAdapter(data: MutableList<MessageBean>) : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.news_list_item_view, data) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.news_list_item_tv_title,item.title)
        holder.setText(R.id.news_list_item_tv_time,item.time)
        holder.setText(R.id.news_list_item_tv_desc,item.desc)


        // The listener is set again on every bind and replaces the one left by the item the
        // recycled row showed before. Rows whose link is null or empty do nothing on click.
        holder.itemView.setOnClickListener {
            if (!TextUtils.isEmpty(item.link)) {
                ARouter.getInstance()
                        .build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.linkTitle)
                        .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, item.link)
                        .navigation()
            }
        }
    }
}
