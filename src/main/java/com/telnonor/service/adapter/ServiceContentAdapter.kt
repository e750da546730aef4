/*
 * Fills each service cell with the item's name and, through Glide, its img. A tap reads the stored
 * login id at that moment: when empty it routes to the login screen, otherwise it appends the id
 * as company_id to the item's url and routes to the web view with the name as its title.
 */
package com.telnonor.service.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.ServiceContentBean
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.SpUtils
import com.telnonor.service.R

/**
 * One service cell (icon and name); a tap opens login when logged out, else the service's web page.
 */
class ServiceContentAdapter(data: List<ServiceContentBean>) : BaseQuickAdapter<ServiceContentBean, BaseViewHolder>(
    R.layout.service_content_item_view,
    data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ServiceContentBean) {
        holder.setText(R.id.service_content_item_tv, item.name)
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.service_content_item_iv))
        holder.itemView.setOnClickListener {
            val loginId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
            if (TextUtils.isEmpty(loginId)) {
                ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
            } else {
                // A url with a query gets &company_id, one without gets ?company_id: with id 42,
                // /page becomes /page?company_id=42 and /page?a=1 becomes /page?a=1&company_id=42.
                val webUrl = if (item.url.contains("?")) "${item.url}&company_id=$loginId"
                else "${item.url}?company_id=$loginId"
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.name)
                    .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, webUrl)
                    .navigation()
            }
        }
    }
}
