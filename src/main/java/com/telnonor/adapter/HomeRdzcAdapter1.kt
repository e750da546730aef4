package com.telnonor.adapter

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.HomeRDZCBean
import com.telnonor.common.support.Constants
import com.telnonor.home.R

class HomeRdzcAdapter1(data: MutableList<HomeRDZCBean>) : BaseQuickAdapter<HomeRDZCBean, BaseViewHolder>(
        R.layout.home_rdzx_item_view1,
        data){

    /**
     * Shows a hot-policy title. Tapping opens its url in the web view titled with the same text.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRDZCBean) {

        helper.setText(R.id.item_rdzc_tv_content, item.title)

        // Each badge shows only when its flag is true; both are set on every bind, so a recycled
        // holder never keeps the visibility a previous item set.
        helper.getView<ImageView>(R.id.item_rdzc_iv_hot).visibility = if (item.is_hot) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.item_rdzc_iv_new).visibility = if (item.is_new) View.VISIBLE else View.GONE

        helper.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.title).withString(Constants.PARAMETER_WEBVIEW_URL_PATH,item.url)
                    .navigation()
            }
        })

    }

}
