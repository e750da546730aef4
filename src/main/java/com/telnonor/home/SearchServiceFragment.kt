/*
 * Lists recommended services from the search data. A tap opens the item in the web view route, or
 * opens the login route when no login id is stored. Each sticky ACTION_SEARCH_DATA event builds a
 * new list from ts_services and hands it to the adapter with setList. initData creates the adapter
 * only if mList already holds a list at that moment.
 */
package com.telnonor.home

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnonor.adapter.SearchServiceAdapter
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchTsServiceBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.SpUtils
import com.telnonor.home.databinding.FragmentSearchServiceBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐服务
 */
class SearchServiceFragment : BaseFragment<FragmentSearchServiceBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_search_service
    private var mAdapter: SearchServiceAdapter? = null
    private var mList: MutableList<SearchTsServiceBean>? = null

    companion object {
        fun getInstance() = SearchServiceFragment()
    }

    override fun initData(view: View) {
        mBinding?.apply {
            fragmentSearchService.layoutManager = LinearLayoutManager(context)
            // mList is non-null here only after an event has been received, since the field starts
            // null and only onEventBus assigns it; otherwise mAdapter stays null and later setList
            // calls are skipped.
            mList?.let {
                mAdapter =
                    SearchServiceAdapter(it)
                fragmentSearchService.adapter = mAdapter
            }
        }
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // An empty stored login id, for example before sign-in, routes to the login screen
                // and passes no item data; otherwise the tapped item's name and url go to the web
                // view.
                if(TextUtils.isEmpty(SpUtils.getString(Constants.SP_KEY_LOGIN_ID))){
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN)
                        .navigation()
                }else{
                    ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, mAdapter?.data?.get(position)?.name)
                        .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, mAdapter?.data?.get(position)?.url)
                        .navigation()
                }
            }

        })
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEventBus(event: Event<SearchBean>){
        // Every event starts a fresh list, even when its action does not match; a matching one hands
        // its contents to the adapter.
        mList = ArrayList()
        if(TextUtils.equals(Constants.ACTION_SEARCH_DATA,event.action)){
            event.data?.apply {
                mList?.addAll(ts_services)
                mAdapter?.setList(mList)
            }
        }
    }
}
