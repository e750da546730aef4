/*
 * BaseQuickAdapter inflates id_pic_item_grids_view for each item and calls convert, which writes
 * the item string unchanged into id_pic_item_grids_tv.
 */
package com.telnonor.idpic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One grid cell per ID-photo size name.
 */
class IdPicGridsAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.id_pic_item_grids_view, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.id_pic_item_grids_tv, item)
    }
}
