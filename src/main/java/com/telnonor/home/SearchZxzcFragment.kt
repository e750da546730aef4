/*
 * Shows the hot information list from the sticky ACTION_SEARCH_DATA event. The event builds a
 * fresh list from hot_information and passes it to the adapter. initData creates the adapter and
 * fills it from mList when a list is already there.
 */
package com.telnonor.home

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnonor.adapter.SearchZxzcAdapter1
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchHotInformationBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.Event
import com.telnonor.home.databinding.FragmentSearchZxzcBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 资讯政策
 */
class SearchZxzcFragment : BaseFragment<FragmentSearchZxzcBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_search_zxzc
    private var mAdapter: SearchZxzcAdapter1? = null
    private var mList: MutableList<SearchHotInformationBean>? = null
    companion object {
        fun getInstance() = SearchZxzcFragment()
    }

    override fun initData(view: View) {
        mBinding?.apply {
            fragmentSearchZxzc.layoutManager =
                LinearLayoutManager(context)
            // mList starts null and only onEventBus sets it, so the adapter exists only if an
            // event came before this point; without it, later setList calls do nothing.
            mList?.let {
                mAdapter = SearchZxzcAdapter1()
                fragmentSearchZxzc.adapter = mAdapter
                mAdapter?.setList(it)
            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEventBus(event: Event<SearchBean>){
        // Each event starts a new list object before hot_information is added; the adapter then
        // takes its contents.
        mList = ArrayList()
        // A non-matching action or a null payload still leaves mList as a new empty list.
        if(TextUtils.equals(Constants.ACTION_SEARCH_DATA,event.action)){
            event.data?.apply {
                mList?.addAll(hot_information)
                mAdapter?.setList(mList)
            }
        }
    }
}
