/*
 * Binds hot-policy rows for a RecyclerView, inflating home_rdzc_item_view for each row. Each row
 * shows the item's title and postdate and opens its url in the web-view route when tapped. The
 * list is used as given: it is not copied, and a null list yields zero rows.
 */
package com.telnonor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.bean.HomeRDZCBean
import com.telnonor.common.support.Constants
import com.telnonor.home.R

/**
 * Hot-policy rows (title and date) for the auto-scrolling list; a null list counts as empty and a
 * tap opens the policy's url.
 */
class HomeRdzcAdapter(private val context: Context?, private val list: MutableList<HomeRDZCBean>?) :
    RecyclerView.Adapter<HomeRdzcAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the row into the parent without attaching it (false), as RecyclerView requires.
        // Uses the given context when present, otherwise the parent's.
        val itemView = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.home_rdzc_item_view, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Returns early when the list is null. getItemCount reports 0 in that case, so this branch
        // is not normally reached.
        val item = list?.get(position) ?: return
        holder.title.text = item.title
        holder.time.text = item.postdate
        // The captured item is the one bound at this position. A recycled holder gets a new
        // listener for its new item.
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, item.title)
                .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, item.url).navigation()
        }
    }

    /**
     * Reads the size on every call, so changes to the shared list only show once the adapter is
     * notified.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Looks up the title and date views once per holder, so each bind reuses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.home_item_rdzc_tv_title)
        val time: TextView = view.findViewById(R.id.home_item_rdzc_tv_time)
    }
}
