/*
 * Binds each ServiceBean to a row that shows its name above a nested four-column grid of its data,
 * drawn by ServiceContentAdapter. A divider is shown only under the last row.
 */
package com.telnonor.service.adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.ServiceBean
import com.telnonor.service.R

class ServiceAdapter(data:MutableList<ServiceBean>):BaseQuickAdapter<ServiceBean, BaseViewHolder>(R.layout.service_item_view,data) {

    override fun convert(helper: BaseViewHolder, item: ServiceBean) {
        helper.setText(R.id.service_item_tv_title,item.name)
        val rcv:RecyclerView = helper.getView(R.id.service_item_rcy)
        val lineView:View  = helper.getView(R.id.service_item_view_line)
        // With 3 groups, only layoutPosition 2 equals size - 1, so only that row shows the line.
        // Recycled rows are always reset to GONE otherwise.
        if (helper.layoutPosition == data.size - 1){
            lineView.visibility = View.VISIBLE
        }else{
            lineView.visibility = View.GONE
        }
        // Vertical scrolling is turned off so the outer list does all the scrolling. A new layout
        // manager and adapter are set on every bind.
        rcv.layoutManager = object : GridLayoutManager(context, 4, RecyclerView.VERTICAL, false){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rcv.adapter = ServiceContentAdapter(item.data)

    }
}
