/*
 * Shows picked LocalMedia items as thumbnails, plus a trailing add cell while fewer than selectMax
 * are held. Tapping the add cell calls the required onAddPicClickListener; tapping a picture calls
 * the optional OnItemClickListener with its position at tap time. setList and setSelectMax don't
 * notify the RecyclerView, so the caller follows them with a notify call.
 */
package com.telnonor.me

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener

/**
 * Grid of the picked pictures, followed by an add cell while fewer than selectMax are picked.
 */
class IdeaImageAdapter(context: Context, private val mOnAddPicClickListener: onAddPicClickListener) :
    RecyclerView.Adapter<IdeaImageAdapter.ViewHolder>() {

    interface onAddPicClickListener {
        fun onAddPicClick()
    }

    private val mInflater = LayoutInflater.from(context)
    private val list = ArrayList<LocalMedia>()
    private var selectMax = 9
    private var mItemClickListener: OnItemClickListener? = null

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * Hands out the adapter's own list, not a copy.
     */
    fun getData(): List<LocalMedia> = list

    fun setList(list: List<LocalMedia>) {
        this.list.clear()
        this.list.addAll(list)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPic: ImageView = view.findViewById(R.id.me_idea_item_iv)
        val tvAdd: TextView = view.findViewById(R.id.me_idea_item_tv_add)
    }

    /**
     * With selectMax 9 and 3 pictures there are 4 items, the add cell at position 3; with 9
     * pictures there are 9 items and no add cell.
     */
    override fun getItemCount(): Int = if (list.size < selectMax) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(mInflater.inflate(R.layout.me_idea_item_pic, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position equals list.size only on the add cell, since without it the last position is
        // size - 1.
        if (position == list.size) {
            holder.ivPic.setImageDrawable(null)
            holder.tvAdd.visibility = View.VISIBLE
            holder.itemView.setOnClickListener { mOnAddPicClickListener.onAddPicClick() }
        } else {
            holder.tvAdd.visibility = View.GONE
            val media = list[position]
            val path = if (TextUtils.isEmpty(media.compressPath)) media.path else media.compressPath
            Glide.with(holder.itemView.context).load(path).centerCrop().into(holder.ivPic)
            // Read at tap time, so it tracks moves since binding and may be NO_POSITION (-1).
            holder.itemView.setOnClickListener { v ->
                mItemClickListener?.onItemClick(v, holder.adapterPosition)
            }
        }
    }
}
