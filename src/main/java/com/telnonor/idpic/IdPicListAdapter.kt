/*
 * Works like IdPicGridsAdapter but with id_pic_item_list_view rows: convert writes each item
 * string unchanged into id_pic_item_list_tv.
 */
package com.telnonor.idpic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row per ID-photo size name.
 */
class IdPicListAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.id_pic_item_list_view, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.id_pic_item_list_tv, item)
    }
}
