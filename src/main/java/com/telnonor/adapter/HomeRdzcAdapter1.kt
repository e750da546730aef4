package com.telnonor.adapter

import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.HomeRDZCBean
import com.telnonor.home.R

class HomeRdzcAdapter1(data: MutableList<HomeRDZCBean>) : BaseQuickAdapter<HomeRDZCBean, BaseViewHolder>(
        R.layout.home_rdzx_item_view1,
        data){

    /**
     * Shows a hot-policy title. Tapping opens its url in the web view titled with the same text.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRDZCBean) {

        helper.setText(R.id.item_rdzc_tv_content, item.title)

        // Each badge is hidden only when its flag is true. Nothing here resets it to visible, so a
        // recycled holder keeps the visibility a previous item set.
        if (item.is_hot)
        {

            helper.getView<ImageView>(R.id.item_rdzc_iv_hot).visibility = View.GONE
        }
        if (item.is_new)
        {
            helper.getView<ImageView>(R.id.item_rdzc_iv_new).visibility = View.GONE
        }

        helper.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                ARouter.getInstance().build("/webview/WebviewActivity")
                    .withString("parameter_webview_name_path", item.title).withString("parameter_webview_url_path",item.url)
                    .navigation()
            }
        })

    }

}
