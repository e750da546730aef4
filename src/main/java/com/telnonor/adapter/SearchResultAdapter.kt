/*
 * Renders search results as up to three fixed sections chosen by row position, each filling a
 * nested RecyclerView from a different list field of the bound SearchResultBean. Row 0 shows
 * hot_policy through SearchRdzcAdapter, and rows 1 and 2 show hqzc and hot_information through
 * SearchZxzcAdapter1. A row whose list is null or empty has its section hidden. Each section's
 * more link opens a web view list page whose keys query parameter is the str given to the
 * constructor.
 */
package com.telnonor.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnonor.bean.SearchResultBean
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.home.R

class SearchResultAdapter(data: MutableList<SearchResultBean>, var str: String) :
    BaseQuickAdapter<SearchResultBean, BaseViewHolder>(R.layout.search_item_result_view, data) {
    override fun convert(helper: BaseViewHolder, item: SearchResultBean) {

        val rv = helper.getView<RecyclerView>(R.id.search_result_item_child_rcy)
        val tvMore = helper.getView<TextView>(R.id.search_result_item_tv_more)
        // The nested list cannot scroll vertically, so its rows lay out inside the outer row and
        // scrolling stays with the outer list. A new layout manager is set on every bind.
        rv.layoutManager = object : LinearLayoutManager(context)
        {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val layoutPosition = helper.position
        // A recycled row may hold a section hidden by an earlier result, so it starts visible.
        helper.getView<LinearLayout>(R.id.search_item_ll).visibility = View.VISIBLE
        tvMore.visibility = View.VISIBLE
        // Rows past position 2 get only the visibility reset above, with no section content set
        // here.
        if (layoutPosition == 0)
        {
            // A null list counts as size 0 through the elvis operator, so null and empty both take
            // the hiding branch.
            if ((item.hot_policy?.size ?: 0) > 0) {
                helper.itemView.visibility = View.VISIBLE
                helper.setText(R.id.search_result_item_tv_title, "热点政策")
                // The child adapter is created anew on each bind and gets a mutable copy of
                // hot_policy.
                rv.adapter = SearchRdzcAdapter(item.hot_policy.toMutableList())

            } else {
                helper.itemView.visibility = View.GONE
                val search_item_ll =
                    helper.getView<LinearLayout>(R.id.search_item_ll)
                search_item_ll.visibility = View.GONE
            }

            // Opens the list page with an empty page name. The more links of the three rows differ
            // only in the url's path and type query parameter.
            tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    LoggerUtils.e("sdjfsdfsdf", "1")
                    ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, "")
                        .withString(
                            Constants.PARAMETER_WEBVIEW_URL_PATH,
                            "http://portal.example/api/article/zclist?type=2&keys=${str}"
                        )
                        .navigation()
                }
            })

        } else if (layoutPosition == 1) {
            if ((item.hqzc?.size ?: 0) > 0) {
                helper.itemView.visibility = View.VISIBLE
                helper.setText(R.id.search_result_item_tv_title, "特色服务")
                // setList hands the list to the new child adapter after it is attached; row 2 uses
                // the same pattern.
                val searchZxzcAdapter1 = SearchZxzcAdapter1()
                rv.adapter = searchZxzcAdapter1
                searchZxzcAdapter1.setList(item.hqzc)
            } else {
                // Here the empty case hides the inner layout and the more link but leaves itemView
                // visibility as it was.
                helper.getView<LinearLayout>(R.id.search_item_ll).visibility = View.GONE
                tvMore.visibility = View.GONE
            }
            tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, "")
                        .withString(
                            Constants.PARAMETER_WEBVIEW_URL_PATH,
                            "http://portal.example/api/article/zclist?keys=${str}"
                        )
                        .navigation()
                }
            })
        } else if (layoutPosition == 2) {
            if ((item.hot_information?.size ?: 0) > 0) {

                helper.itemView.visibility = View.VISIBLE
                helper.setText(R.id.search_result_item_tv_title, "咨讯政策")

                val searchZxzcAdapter1 = SearchZxzcAdapter1()
                rv.adapter = searchZxzcAdapter1
                searchZxzcAdapter1.setList(item.hot_information)
            } else {
                helper.itemView.visibility = View.GONE
                helper.getView<LinearLayout>(R.id.search_item_ll).visibility = View.GONE
            }



            tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, "")
                        .withString(
                            Constants.PARAMETER_WEBVIEW_URL_PATH,
                            "http://portal.example/api/article/lists?type=1&keys=${str}"
                        )
                        .navigation()
                }
            })
        }

    }
}
