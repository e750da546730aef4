/*
 * Binds HomeRDZCBean items to policy rows that show title, fbdq and jzsj as text. A row click
 * opens the web view screen with the item's title as the page name and its url as the address.
 */
package com.telnonor.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.HomeRDZCBean
import com.telnonor.common.support.Constants
import com.telnonor.home.R

class PolicyAdapter(data: MutableList<HomeRDZCBean>) : BaseQuickAdapter<HomeRDZCBean, BaseViewHolder>(
        R.layout.policy_item_view,
        data){

    override fun convert(helper: BaseViewHolder, item: HomeRDZCBean) {
        helper.setText(R.id.policy_tv_title, item.title)
        helper.setText(R.id.policy_tv_address, item.fbdq)
        helper.setText(R.id.policy_tv_time, item.jzsj)

        // The listener is set anew on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.title).withString(
                        Constants.PARAMETER_WEBVIEW_URL_PATH,item.url)
                    .navigation()

            }
        })
    }

}
