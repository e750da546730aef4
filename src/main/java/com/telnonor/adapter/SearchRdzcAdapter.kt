/*
 * Lists SearchHotPolicyBean items as numbered rows; a click opens the item's url in the web view
 * screen under its title.
 */
package com.telnonor.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.SearchHotPolicyBean
import com.telnonor.common.support.Constants
import com.telnonor.home.R

class SearchRdzcAdapter(data: MutableList<SearchHotPolicyBean>)
    : BaseQuickAdapter<SearchHotPolicyBean,
        BaseViewHolder>(R.layout.search_rdzx_item_view, data){
    override fun convert(helper: BaseViewHolder, item: SearchHotPolicyBean) {

        // The number is the holder's position plus one, so the first row shows 1 and the fifth
        // shows 5. It is concatenated onto an empty string so setText receives text rather than an
        // Int.
        helper.setText(R.id.search_rdzc_item_tv_num, "" + (helper.position + 1))
        helper.setText(R.id.search_rdzc_item_tv_content, item.title)
        helper.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.title).withString(Constants.PARAMETER_WEBVIEW_URL_PATH,item.url)
                    .navigation()
            }
        })
    }

}
