/*
 * Runs the search screen: suggestion data, saved history, keyword searches and three result tabs.
 * At start it requests suggestion data for the stored company id; the result goes out through
 * sendStickyEvent for the tab fragments, and its hot_keys are appended to the recent chips.
 * History chips are kept newest first, without duplicates and at most mHistoryNum entries, and are
 * saved to SpUtils as a JSON array. Pressing the search key or tapping a chip fills the input and
 * calls searchByKeyword, whose response refills the shared result list. The tab labels switch
 * fragments by hiding every added one and then showing or adding the chosen one.
 */
package com.telnonor.home

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnonor.adapter.SearchHistoryAdapter
import com.telnonor.adapter.SearchResultAdapter
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchResultBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.home.databinding.ActivitySearchBinding
import com.telnonor.viewmodel.HomeViewModel
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val TAG = "SearchActivity"

private const val MSG_SEARCH = 1

@Route(path = Constants.PATH_HOME_SEARCH)
class SearchActivity : BaseVmActivity<ActivitySearchBinding>(), View.OnClickListener {
    private var searchRdzcFragment: SearchRdzcFragment? = null
    private var searchServiceFragment: SearchServiceFragment? = null
    private var searchZxzcFragment: SearchZxzcFragment? = null
    /**
     * Holds each fragment the first time changeFragment adds it, so hideFragment can hide them
     * all; entries are never removed.
     */
    private var mFragmentList: MutableList<Fragment>? = null
    private var searchText: String? = null
    private var mHistoryAdapter: SearchHistoryAdapter? = null
    private var mRecentlyAdapter: SearchHistoryAdapter? = null
    /**
     * History list shared with mHistoryAdapter; index 0 is the newest keyword, and after each
     * insert the size is no more than mHistoryNum.
     */
    private var mHistoryData:  MutableList<String>? = null
    /**
     * Recent keywords shared with mRecentlyAdapter, filled only from the hot_keys of the
     * suggestion response.
     */
    private var mRecentlyData: MutableList<String>? = null
    private val mHistoryNum = 10
    private val mViewModel: HomeViewModel by viewModel()
    private var mSearchResultAdapter: SearchResultAdapter? = null
    /**
     * Cleared in onDestroy so no queued message is handled after the screen is gone.
     */
    private val mHandler: Handler = SearchHandler(this)
    private var mSearchResultData: MutableList<SearchResultBean>? = ArrayList()
    override fun getLayoutId() = R.layout.activity_search

    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a finished
     * activity in memory.
     */
    private class SearchHandler(activity: SearchActivity) : Handler() {
        private val reference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SEARCH) {
                val activity: SearchActivity? = reference.get()
                // If the activity has been collected, the null chain becomes the string "null"
                // through toString, so the activity != null check below is what stops the search.
                val text = activity?.mBinding?.searchEt?.text.toString().trim { it <= ' ' }
                val textMsg = msg.obj.toString()
                // The search runs only when the message's text still equals the trimmed input; for
                // example, a message for "tax" is dropped once the input reads "taxes".
                if (textMsg == text && activity != null) {
                    activity.searchByKeyword(text)
                }
            }
        }
    }
    override fun initData() {
        // Fresh lists are made here so the adapters built below share these exact objects; later
        // changes are made in place and followed by notify calls.
        mRecentlyData = ArrayList<String>()
        mHistoryData = ArrayList<String>()
        mSearchResultData = ArrayList<SearchResultBean>()
        mBinding?.let { binding ->
            binding.searchRcyResult.layoutManager = LinearLayoutManager(this)
            mSearchResultData?.let {
                val text = binding.searchEt.text.toString().trim { it <= ' ' }
                // The adapter starts with the input text as it is when the screen is created; each
                // search then hands it its keyword.
                mSearchResultAdapter = SearchResultAdapter(it, text)
                binding.searchRcyResult.adapter = mSearchResultAdapter
                // The empty view is shown while the result list has no items.
                mSearchResultAdapter?.setEmptyView(getEmptyDataView())
            }
        }
        val historyLayoutManager: FlexboxLayoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, 1) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val recentlyLayoutManager: FlexboxLayoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, 1) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }


        mBinding?.let {

            // The suggestion request carries only the stored company id, passed through
            // AESUtils.getMes before it reaches the ViewModel.
            val jsonObj = JSONObject()
            jsonObj.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))

            mViewModel.getSearchData(AESUtils.getMes(jsonObj))

        }
        mViewModel.getSearchData.observe(this, object : IStateObserver<SearchBean>(null){
            override fun onDataChange(data: SearchBean?) {
                // Null data is ignored. The fragments subscribe with sticky = true, so one that
                // registers after this point can still receive this SearchBean.
                if(data != null){
                    //关键字
                    EventBusUtils.sendStickyEvent(
                        Event(
                            Constants.ACTION_SEARCH_DATA,
                            data
                        )
                    )
                    //最近搜索
                    mRecentlyData?.addAll(data.hot_keys)
                    // hot_keys are appended rather than swapped in, so a second emission adds its
                    // keys after those already shown.
                    mRecentlyAdapter?.notifyDataSetChanged()
                }
            }

            override fun onReload(v: View?) {
            }

        })

        mViewModel.getSearchResultData.observe(this, object : IStateObserver<SearchResultBean>(null){
            override fun onDataChange(data: SearchResultBean?) {
              if (data != null) {
                // Old results are cleared first, so an empty response leaves the list with no rows
                // and the empty view appears.
                mSearchResultData?.clear()
                // The response counts as empty only when all three lists are non-null and empty;
                // if hot_policy is null, for example, isEmpty() == true is false and the results
                // are still added.
                if(data.hot_information?.isEmpty() == true && data.hot_policy?.isEmpty() == true
                    && data.hqzc?.isEmpty() == true
                ){
                    mSearchResultAdapter?.setEmptyView(getEmptyDataView())
                    mSearchResultAdapter?.notifyDataSetChanged()
                    return
                }
                // The range 0..2 runs three times and adds the same bean each time, so the adapter
                // ends with three rows, all backed by this one response.
                for (i in 0..2) {
                    mSearchResultData?.addAll(listOf(data))
                }
                mSearchResultAdapter?.notifyDataSetChanged()
              }

            }

            override fun onReload(v: View?) {
            }

        })


        //历史搜索
        mHistoryData?.let {
            mBinding?.searchRcyHistory?.layoutManager = historyLayoutManager
            // The adapter holds mHistoryData itself, so adding the saved entries below and calling
            // notify is enough to show them.
            mHistoryAdapter = SearchHistoryAdapter(it)
            mBinding?.searchRcyHistory?.adapter = mHistoryAdapter
        }
        val historyData = SpUtils.getString(Constants.SP_KEY_HISTORY_DATA)
        // Nothing is loaded when the stored value is empty, which is also what clearing the
        // history writes.
        if (!TextUtils.isEmpty(historyData)) {
            val gson = Gson()
            val listType = object : TypeToken<List<String>>() {}.type
            val hisList =
                gson.fromJson<List<String>>(historyData, listType)
            // Saved entries are appended to the list created above and keep their stored order,
            // newest first.
            mHistoryData?.addAll(hisList)
            mHistoryAdapter?.notifyDataSetChanged()
        }
        mRecentlyData?.let {
            mBinding?.searchRcyRecently?.layoutManager = recentlyLayoutManager
            mRecentlyAdapter = SearchHistoryAdapter(it)
            mBinding?.searchRcyRecently?.adapter = mRecentlyAdapter
        }
        initFragment()
        // All tab labels are reset first and then the first tab is highlighted, to match the
        // fragment that initFragment shows.
        changeTextViewColor()
        mBinding?.let {
            it.searchTvRdzc.setTextSize(16f)
            it.searchTvRdzc.setTextColor(resources.getColor(R.color.search_tv_type_select_color))
            it.searchViewRdzcLine.visibility = View.VISIBLE
            it.searchLlRdzc.setOnClickListener(this)
            it.searchLlService.setOnClickListener(this)
            it.searchLlZxzc.setOnClickListener(this)
        }
        //搜索
        findViewById<EditText>(R.id.search_et).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                //判断是否为搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank input still returns true below, so the key press is consumed but
                    // nothing is searched or saved.
                    val text = mBinding?.searchEt?.text.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(text)) {
                        findViewById<RecyclerView>(R.id.search_rcy_result).visibility = View.VISIBLE
                        //关闭软键盘
                        val imm = findViewById<EditText>(R.id.search_et).context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Hides the keyboard using the window token of whichever view currently
                        // has focus.
                        imm.hideSoftInputFromWindow(
                            currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                        //存储历史记录
                        val key = findViewById<EditText>(R.id.search_et).text.toString().trim { it <= ' ' }
                        // A key already in the history leaves both the list and the stored copy
                        // untouched. Otherwise it goes to index 0 and, once the list is past
                        // mHistoryNum, the last entry is dropped: with 10 entries, a new key makes
                        // 11, and the oldest is removed to get back to 10.
                        var hasKey = false
                        mHistoryData?.let {
                            for (s in it) {
                                if (s == key) {
                                    hasKey = true
                                }
                            }
                            if (!hasKey) {
                                it.add(0, key)
                                if (it.size > mHistoryNum) {
                                    it.removeAt(it.size - 1)
                                }
                                mHistoryAdapter?.notifyDataSetChanged()
                                // The whole list is saved as one JSON array string, which initData
                                // reads back with Gson.
                                val history = Gson().toJson(mHistoryData)
                                SpUtils.put(Constants.SP_KEY_HISTORY_DATA, history)
                            }
                            LoggerUtils.e("sdkjfsdfsdf","1")
                        }
                        //关键字搜索

                        searchByKeyword(text)
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and gets the default handling.
                    return true
                }
                return false
            }
        })

        //清空
        findViewById<TextView>(R.id.search_tv_history_delete).setOnClickListener(this)
        findViewById<TextView>(R.id.search_tv_cancle).setOnClickListener(this)
        // Tapping a history chip fills the input and searches without moving that chip to the
        // front.
        mHistoryAdapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LoggerUtils.e(TAG,"click history")
                val key = adapter.data[position].toString()
                findViewById<EditText>(R.id.search_et).text =
                    Editable.Factory.getInstance().newEditable(key)
                if (!TextUtils.isEmpty(key)) {
                    findViewById<RecyclerView>(R.id.search_rcy_result).visibility = View.VISIBLE
                    searchByKeyword(key)
                }
            }

        })
        // Tapping a recent chip fills the input, adds the keyword to history under the same rules
        // as the search key, and then searches for it.
        mRecentlyAdapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //填充输入框
                findViewById<EditText>(R.id.search_et).text =
                    Editable.Factory.getInstance().newEditable(adapter.data[position].toString())
                //存储历史记录
                val key = adapter.data[position].toString()
                var hasKey = false
                mHistoryData?.let {
                    for (s in it) {
                        if (s == key) {
                            hasKey = true
                        }
                    }
                    if (!hasKey) {
                        it.add(0, key)
                        if (it.size > mHistoryNum) {
                            it.removeAt(it.size - 1)
                        }
                        mHistoryAdapter?.notifyDataSetChanged()
                        val history = Gson().toJson(mHistoryData)
                        SpUtils.put(Constants.SP_KEY_HISTORY_DATA, history)
                    }
                }
                //跳转到搜索结果界面
                findViewById<EditText>(R.id.search_et).text =
                    Editable.Factory.getInstance().newEditable(key)
                if (!TextUtils.isEmpty(key)) {
                    findViewById<RecyclerView>(R.id.search_rcy_result).visibility = View.VISIBLE
                    //关键字查询
                    searchByKeyword(key)
                }
            }

        })
        findViewById<EditText>(R.id.search_et).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the input, by typing or with the cancel button, hides the result list;
                // its rows stay in the adapter.
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<RecyclerView>(R.id.search_rcy_result).visibility = View.GONE
                }
            }

        })
    }

    private fun getEmptyDataView(): View {
        // Each call inflates a new view, using the result RecyclerView only for layout parameters
        // and not attaching the view to it.
        val noDataView =
            layoutInflater.inflate(R.layout.empty_layout, findViewById<RecyclerView>(R.id.search_rcy_result), false)
        return noDataView
    }

    /**
     * Creates new instances of all three fragments but adds only the first; the others are added
     * the first time their tab is chosen.
     */
    private fun initFragment() {
        searchRdzcFragment = SearchRdzcFragment.getInstance()
        searchServiceFragment = SearchServiceFragment.getInstance()
        searchZxzcFragment = SearchZxzcFragment.getInstance()
        mFragmentList = ArrayList()
        changeFragment(Constants.FRAGMENT_SEARCH_RDZC)

    }

    /**
     * The tag must be one of the three FRAGMENT_SEARCH constants; with any other tag, when nothing
     * is found under it, fragment stays null and the !! throws.
     */
    private fun changeFragment(tag: String) {
        // Every added fragment is hidden in its own committed transaction before the chosen one is
        // shown or added.
        hideFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment already in the manager under this tag is shown again and keeps its state;
        // otherwise the prepared instance is added and recorded in mFragmentList.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            if (TextUtils.equals(tag, Constants.FRAGMENT_SEARCH_RDZC)) {
                fragment = searchRdzcFragment
            } else if (TextUtils.equals(tag, Constants.FRAGMENT_SEARCH_SERVICE)) {
                fragment = searchServiceFragment
            } else if (TextUtils.equals(tag, Constants.FRAGMENT_SEARCH_ZXZC)) {
                fragment = searchZxzcFragment
            }
            if (fragment != null) mFragmentList?.add(fragment)
            transaction.add(R.id.search_fl_contain, fragment!!, tag)

        }
        // commitAllowingStateLoss commits even after the activity state is saved, at the cost that
        // the change may not be restored.
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        mFragmentList?.let { list ->
            list.forEach {
                transaction.hide(it)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Puts all three tab labels back to 14sp, the normal color and a hidden underline; callers
     * then raise the chosen tab to 16sp with the selected color and a visible underline.
     */
    private fun changeTextViewColor() {
        mBinding?.let {
            it.searchTvRdzc.setTextSize(14f)
            it.searchTvRdzc.setTextColor(resources.getColor(R.color.search_tv_type_normal_color))
            it.searchTvService.setTextSize(14f)
            it.searchTvService.setTextColor(resources.getColor(R.color.search_tv_type_normal_color))
            it.searchTvZxzc.setTextSize(14f)
            it.searchTvZxzc.setTextColor(resources.getColor(R.color.search_tv_type_normal_color))
            it.searchViewRdzcLine.visibility = View.INVISIBLE
            it.searchViewServiceLine.visibility = View.INVISIBLE
            it.searchViewZxzcLine.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tab first switches fragments and resets all labels, then styles its own label,
            // so exactly one tab looks selected.
            R.id.search_ll_rdzc -> {
                changeFragment(Constants.FRAGMENT_SEARCH_RDZC)
                changeTextViewColor()
                mBinding?.let {
                    it.searchTvRdzc.setTextSize(16f)
                    it.searchViewRdzcLine.visibility = View.VISIBLE
                    it.searchTvRdzc.setTextColor(resources.getColor(R.color.search_tv_type_select_color))
                }

            }
            R.id.search_ll_service -> {
                changeFragment(Constants.FRAGMENT_SEARCH_SERVICE)
                changeTextViewColor()
                mBinding?.let {
                    it.searchTvService.setTextSize(16f)
                    it.searchViewServiceLine.visibility = View.VISIBLE
                    it.searchTvService.setTextColor(resources.getColor(R.color.search_tv_type_select_color))
                }
            }
            R.id.search_ll_zxzc -> {
                changeFragment(Constants.FRAGMENT_SEARCH_ZXZC)
                changeTextViewColor()
                mBinding?.let {
                    it.searchTvZxzc.setTextSize(16f)
                    it.searchViewZxzcLine.visibility = View.VISIBLE
                    it.searchTvZxzc.setTextColor(resources.getColor(R.color.search_tv_type_select_color))
                }
            }
            // Clearing history empties the shared list and saves an empty string in its place.
            R.id.search_tv_history_delete -> {
                mHistoryData?.clear()
                mHistoryAdapter?.notifyDataSetChanged()
                SpUtils.put(Constants.SP_KEY_HISTORY_DATA,  "")
            }
            // With text in the input, the first tap clears it and hides the results; with a blank
            // input it closes the screen.
            R.id.search_tv_cancle -> {
                val searchEtText = mBinding?.searchEt?.text
                if (!TextUtils.isEmpty(searchEtText.toString().trim { it <= ' ' })) {
                    mBinding?.searchEt?.setText("")
                    findViewById<RecyclerView>(R.id.search_rcy_result).visibility = View.GONE
                } else {
                    finish()
                }
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending callback and message, so SearchHandler receives nothing after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * 根据关键字查询项目
     */
    private fun searchByKeyword(searchText: String) {
        // The request is sent only while the binding exists; it carries the stored company id and
        // the keyword.
        mBinding?.let {
            val jsonObj = JSONObject()
            jsonObj.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
            jsonObj.put("keys", searchText)
            // The adapter gets the keyword before the request, so it is already set when the
            // results arrive through getSearchResultData.
            mSearchResultAdapter?.str = searchText
            mViewModel.getSearchResultata(AESUtils.getMes(jsonObj))
        }
    }
}
