/*
 * Binds each stored image path into the item layout's ImageView, loading it with Glide
 * centre-cropped and disk-cached for both the source and the transformed image.
 */
package com.telnonor.idpic

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IdPicShowAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.id_pic_item_show_view, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(context)
            .load(item)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(helper.getView<ImageView>(R.id.id_pic_show_item_iv_photo))
    }
}
