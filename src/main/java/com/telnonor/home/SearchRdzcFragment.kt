/*
 * Lists hot policies for the search screen and opens the tapped one in the web view route.
 * initData creates an empty list and a SearchRdzcAdapter that holds that same list object. The
 * sticky ACTION_SEARCH_DATA event later refills the list in place and notifies the adapter, so no
 * new adapter is needed.
 */
package com.telnonor.home

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnonor.adapter.SearchRdzcAdapter
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchHotPolicyBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.Event
import com.telnonor.home.databinding.FragmentSearchRdzcBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 热点政策
 */

class SearchRdzcFragment : BaseFragment<FragmentSearchRdzcBinding>() {
    override fun initData(view: View) {
        mList = ArrayList()
        mBinding?.apply {
            fragmentSearchRdzc.layoutManager =
                LinearLayoutManager(context)
            mList?.let {
                mAdapter = SearchRdzcAdapter(it)
                fragmentSearchRdzc.adapter = mAdapter
            }
        }
        // The tap passes the tapped item's title and url as route parameters; if either is null,
        // null is passed.
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,
                        mAdapter?.data?.get(position)?.title
                    )
                    .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, mAdapter?.data?.get(position)?.url)
                    .navigation()
            }

        })
    }

    private var mAdapter: SearchRdzcAdapter? = null
    /**
     * Stays null until initData runs, so an event delivered before then changes nothing.
     */
    private var mList: MutableList<SearchHotPolicyBean>? = null
    override fun getLayoutId(): Int = R.layout.fragment_search_rdzc
    companion object {
        fun getInstance(): SearchRdzcFragment {
            return SearchRdzcFragment()
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEventBus(event: Event<SearchBean>){
        // Only the ACTION_SEARCH_DATA action is handled; events with any other action, and a null
        // payload, are skipped.
        if(TextUtils.equals(Constants.ACTION_SEARCH_DATA,event.action)){
            event.data?.apply {
                // Each matching event replaces the shared list's contents with hot_policy.
                mList?.clear()
                mList?.addAll(hot_policy)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }
}
