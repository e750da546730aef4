/*
 * Builds the home screen as one vertical RecyclerView, home_rcy, plus banners, a paged menu and
 * filter rows from the fragment layout. The RecyclerView's HomeAdapter2 shows the news list under
 * a stack of inflated header views. initData wires views and listeners and sends the home request:
 * a JSON object with company_id set to the stored login id, passed through AESUtils.getMes. The
 * getHomeData observer fills the banners, history list, menu and news list from the response, and
 * the login-refresh event resets the lists and sends the request again. Each filter row asks the
 * view model for its options, and the matching observer in initListener opens a bottom wheel
 * dialog. The choice is stored in the mCur* fields, which the filter button builds into a web-view
 * URL. An RxTimer started in initData calls action() every 2 s until onDestroyView cancels it.
 */
package com.telnonor.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnonor.HIndicator
import com.telnonor.adapter.HomeAdapter2
import com.telnonor.adapter.HomeBannerAdapter
import com.telnonor.adapter.HomeHeaderAnnouncementAdapter
import com.telnonor.adapter.HomeHeaderRdzcBannerAdapter
import com.telnonor.adapter.HomeMenuAdapter
import com.telnonor.adapter.HomeMenuBannerAdapter
import com.telnonor.adapter.HomeRdzcAdapter
import com.telnonor.adapter.HomeRdzcAdapter1
import com.telnonor.bean.HomeAnnouncementBean
import com.telnonor.bean.HomeAreaBean
import com.telnonor.bean.HomeBannerBean
import com.telnonor.bean.HomeBean
import com.telnonor.bean.HomeCateBean
import com.telnonor.bean.HomeDepartmentBean
import com.telnonor.bean.HomeDialogBean
import com.telnonor.bean.HomeMenuBean
import com.telnonor.bean.HomeRDZCBean
import com.telnonor.bean.HomeRDZXBean
import com.telnonor.bean.HomeTypeBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.sqlist.DBService
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.DpUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.ScreenUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.BottomDialog
import com.telnonor.common.widget.ChildPresenter
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.home.databinding.FragmentHomeBinding
import com.telnonor.viewmodel.HomeViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.indicator.RoundLinesIndicator

import java.net.URLEncoder
import java.util.Objects

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.telnonor.common.widget.FloatDragView

/**
 * Implements RxTimer.RxAction so that action() receives the timer ticks. Implements
 * View.OnClickListener so that every view registered with setOnClickListener(this) is handled by
 * the id switch in onClick.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), RxTimer.RxAction,
    View.OnClickListener {

    private var home_head_rdzc_rcy: ChildPresenter? = null
    private var home_head_menu_rcy: RecyclerView? = null
    private var home_header_rdzc_rcy: RecyclerView? = null
    /**
     * Koin's viewModel delegate creates the view model lazily on first access, scoped to this
     * fragment, so the request calls and the observers all use the same instance.
     */
    private val mViewModel: HomeViewModel by viewModel()
    private var home_banner: Banner<HomeBannerBean, HomeBannerAdapter>? = null
    /**
     * Each banner page is a list of up to eight menu beans, cut by getMenuBannerData from
     * menuData.
     */
    private var home_menu_banner: Banner<List<HomeMenuBean>, HomeMenuBannerAdapter>? = null
    private var home_header_rdzc_banner: Banner<HomeRDZCBean, HomeHeaderRdzcBannerAdapter>? = null
    private var homeRdzcAdapter: HomeRdzcAdapter? = null
    private var homeRdzcAdapter1: HomeRdzcAdapter1? = null
    private var rdzxData: MutableList<HomeRDZXBean>? = null
    /**
     * Holds the last five rdzc items of a response, appended by the getHomeData observer, for the
     * history list.
     */
    private var rdzcData: MutableList<HomeRDZCBean>? = null
    private var menuData: MutableList<HomeMenuBean>? = null
    /**
     * Keeps the full menu from the latest response, so the "all" tab can restore menuData after
     * the "recent" tab has narrowed it.
     */
    private var menuSaveData: MutableList<HomeMenuBean>? = null
    private var homeMenuAdapter: HomeMenuAdapter? = null
    private var home_news_banner: Banner<HomeAnnouncementBean, HomeHeaderAnnouncementAdapter>? = null
    private var home_head_announcement_banner: Banner<HomeAnnouncementBean, HomeHeaderAnnouncementAdapter>? = null
    /**
     * The one bottom dialog in use. showSelectTime replaces it only when it is not showing, and
     * the OK and cancel handlers dismiss whatever it refers to at click time.
     */
    private var mTimeDialog: BottomDialog? = null
    private var mCurArea: String? = null
    /**
     * Id fields start as "" so that the filter URL carries empty parameters until a value is
     * picked. For the time row only the text is stored, in mCurYear; no id is kept for it.
     */
    private var mCurYear: String = ""
    private var mCurAreaId: String = ""
    private var mCurType: String? = null
    private var mCurTypeId: String = ""
    private var mCurCate: String? = null
    private var mCurCateId: String = ""
    private var mCurDepartment: String? = null
    private var mCurDepartmentId: String = ""
    private var gson: Gson = Gson()
    private var recently_list: MutableList<String>? = null
    private var decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator()
    private var homeAdapter: HomeAdapter2? = null
    private var rxTimer: RxTimer? = null

    companion object {
        /**
         * Returns a new fragment on every call; nothing is cached.
         */
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onResume() {
        super.onResume()
        val uid = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)

        // With no stored login id the badge is hidden and the database is not queried.
        if (TextUtils.isEmpty(uid)) {
            requireView().findViewById<View>(R.id.home_view_new_message).visibility = View.GONE
        } else {
            // Two unread counts are read for the same user, differing only in the last argument.
            // The badge shows if either count is above zero, for example 0 and 3.
            val lawUnreadCount = DBService.getInstance(activity).getUnreadCount("1", uid, "1")
            val overdueUnreadCount = DBService.getInstance(activity).getUnreadCount("1", uid, "2")
            if (lawUnreadCount > 0 || overdueUnreadCount > 0) {
                requireView().findViewById<View>(R.id.home_view_new_message).visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.home_view_new_message).visibility = View.GONE
            }
        }



    }
    override fun initData(view: View) {

        // The request is sent only while the binding exists. The response arrives later through
        // the getHomeData observer registered below.
        if(mBinding!=null){
            val jsonObject = JSONObject()
            jsonObject.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
            mViewModel.getHomeData(AESUtils.getMes(jsonObject))
        }
        val list = mutableListOf<String>()
        list.clear()
        list.forEach{
            LoggerUtils.e("sldkfsdfsdf",it)
        }
        // The lists must exist before the calls below: initHomeRecyclerViewAdapter builds
        // HomeAdapter2 only when rdzxData is non-null, and initRdzcHeaderRcyView hands rdzcData to
        // the history adapter.
        recently_list = mutableListOf<String>()
        rdzxData = mutableListOf<HomeRDZXBean>()
        rdzcData = mutableListOf<HomeRDZCBean>()
        menuData = mutableListOf<HomeMenuBean>()
        menuSaveData = mutableListOf<HomeMenuBean>()

        //初始化Rcy
        requireView().findViewById<RecyclerView>(R.id.home_rcy).layoutManager = LinearLayoutManager(context)
        // These calls inflate header views and set fields such as home_head_announcement_banner
        // and homeRdzcAdapter1. The addHeaderView calls further down inflate them again, so those
        // fields end up pointing at the views from the later calls, which are the ones added to
        // the adapter.
        initHomeRecyclerViewAdapter()
        initAnnouncementView()
        initRdzcHeaderRcyView()
        initPolicyLibraryHeaderView()
        initSingleServerHeaderView()
        initRdzxTitleHeaderView()
        // Each of these is routed to onClick by its view id.
        requireView().findViewById<ImageView>(R.id.home_iv_peanuts).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.home_iv_individual_enterprise).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.home_ll_search).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_title).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_recently_title).setOnClickListener(this)
        //首页热点资讯      ------   banner
        home_banner = view.findViewById<Banner<HomeBannerBean, HomeBannerAdapter>>(R.id.home_head_banner)

        home_menu_banner =  view.findViewById<Banner<List<HomeMenuBean>, HomeMenuBannerAdapter>>(R.id.home_menu_banner)
        //菜单的banner需要是 2比一的比例
        context?.let {
            // Sets the menu banner height to half of the screen width minus 34 dp. Example: on a
            // 1080 px screen where 34 dp is 102 px, w is 978 and the height is 489 after integer
            // division.
            val screenWidth = ScreenUtils.getScreenWidth(it)
            val w = screenWidth - DpUtils.dp2px(34f)
            home_menu_banner?.let {bn->
                bn.layoutParams = bn.layoutParams.apply {
                    height = w / 2
                }
            }
        }


        //首页热点资讯banner  -----指示器
        home_banner?.setIndicator(requireView().findViewById<RectangleIndicator>(R.id.home_banner_indicator), false)





        home_menu_banner?.setIndicator(requireView().findViewById<RoundLinesIndicator>(R.id.home_menu_banner_indicator), false)

        //单位预警banner
        home_news_banner = view.findViewById<Banner<HomeAnnouncementBean, HomeHeaderAnnouncementAdapter>>(R.id.home_news_banner)

        //菜单指示器
        requireView().findViewById<HIndicator>(R.id.home_mune_rcy_indicator)?.bindRecyclerView(requireView().findViewById<RecyclerView>(R.id.home_rcy_menu))
        //菜单列表
        requireView().findViewById<RecyclerView>(R.id.home_rcy_menu)?.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)

        // The characters at indexes 1 and 2 are drawn transparent, so only the first and last
        // characters show while the label keeps the width of four characters.
        val span = SpannableString("年年份份")
        span.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val policyLibraryTvTimeTitle = requireView().findViewById<TextView>(R.id.policy_library_tv_time_title)
        policyLibraryTvTimeTitle.text = span

        // The headers are not attached to home_rcy yet, so these lookups find the views in the
        // fragment's own layout. The header copies get their own lambdas in
        // initPolicyLibraryHeaderView.
        requireView().findViewById<RelativeLayout>(R.id.policy_library_rl_time).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.policy_library_rl_department).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.policy_library_rl_area).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.policy_library_rl_type).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.policy_library_rl_cate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.policy_library_tv_filtrate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.policy_library_tv_more).setOnClickListener(this)


        requireView().findViewById<LinearLayout>(R.id.home_rl_news).setOnClickListener(this)

        FloatDragView.addFloatDragView(
            activity,
            requireView().findViewById<RelativeLayout>(R.id.home_rl_content),
            View.OnClickListener { }
        )
        // Replaces the onClick listener set on this view above; both open the news route.
        mBinding?.homeRlNews?.setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_HOME_NEWS).navigation()
        }
        // The scan entry only shows a toast.
        mBinding?.homeLlScan?.setOnClickListener {
            showToast("功能制作中")
        }
        // The adapter is attached before the headers are added. The addHeaderView calls further
        // down insert into this same adapter.
        requireView().findViewById<RecyclerView>(R.id.home_rcy).adapter = homeAdapter

        // The observer is tied to the fragment's lifecycle. Each emission rebuilds the banners and
        // menu and appends to the lists.
        mViewModel.getHomeData.observe(this@HomeFragment, object : IStateObserver<HomeBean?>(null){
            override fun onReload(v: View) {
            }
            override fun onDataChange(data: HomeBean?) {
                initBannerAdapter()
                // The top banner and its indicator styling are set only when the response and its
                // banner list are present. The indicator colors are skipped when there is no
                // context.
                if(data!=null&&data.banner!=null){
                    val homeBannerAdapter = HomeBannerAdapter(data.banner,context)
                    home_banner?.setAdapter(homeBannerAdapter)
                    context?.getColor(R.color.home_banner_normal_color)?.let {
                        home_banner?.setIndicatorNormalColor(
                            it
                        )
                    }
                    context?.getColor(R.color.home_banner_select_color)?.let {
                        home_banner?.setIndicatorSelectedColor(
                            it
                        )
                    }
                    // Unselected indicator marks are 4 dp wide and the selected one is 10 dp wide.
                    home_banner?.setIndicatorNormalWidth(DpUtils.dp2px(4f))
                    home_banner?.setIndicatorSelectedWidth(DpUtils.dp2px(10f))
                }

                //这里是热点滚动banner

                val noticeList = data?.notice
                // The notice banner scrolls vertically. Its adapter is built even when notice is
                // null.
                home_news_banner?.setOrientation(Banner.VERTICAL)
                val homeHeaderAnnouncementAdapter = HomeHeaderAnnouncementAdapter(noticeList)
                home_news_banner?.setAdapter(homeHeaderAnnouncementAdapter)

                //热点资讯
                if (data != null) {
                    // The first five items go to the top banner list and the last five are
                    // appended to rdzcData. Example: with 7 items, indexes 0–4 go to the banner
                    // and 2–6 to the history list, so 2–4 appear in both. With 3 items, both get
                    // all three. rdzcData is not cleared here, so only refresh or the login event
                    // empties it first.
                    data.rdzc?.let {
                        val tempList = mutableListOf<HomeRDZCBean>()
                        for (i in 0 until it.size){
                            if(i<5){
                                tempList.add(it[i])
                            }
                            if(i>=it.size-5){
                                rdzcData?.add(it[i])
                            }
                        }
                        //这里是热点资讯 banner
                        val homeHeaderRdzcBannerAdapter = HomeHeaderRdzcBannerAdapter(tempList, context)
                        home_header_rdzc_banner?.setAdapter(homeHeaderRdzcBannerAdapter)
                        //这里是历史热点资讯列表
                        homeRdzcAdapter1?.notifyDataSetChanged()
                    }
                }


                if (data != null) {
                    data.home_menu?.let {
                        // menuData is appended to; menuSaveData, the full menu set that the "all"
                        // and "recent" tabs read, is refilled so a reload does not double it.
                        menuData?.addAll(it)
                        menuSaveData?.clear()
                        menuSaveData?.addAll(it)
                        menuData?.let { h->
                            homeMenuAdapter = HomeMenuAdapter(h)
                            requireView().findViewById<RecyclerView>(R.id.home_rcy_menu)?.adapter = homeMenuAdapter

                            // Pages of eight for the menu banner. Example: 19 menu items give
                            // pages of 8, 8 and 3.
                            val menuBannerData = getMenuBannerData(8, h)
                            val bannerAdapter = HomeMenuBannerAdapter(menuBannerData,context)
                            home_menu_banner?.setAdapter(bannerAdapter)
                        }
                        homeMenuAdapter?.notifyDataSetChanged()
                    }
                }

                if (data != null) {
                    val rdzx1 = data.rdzx
                    if (rdzx1 != null) {
                        // Sets item_type from whether img is empty: 1 when there is no image, 0
                        // when there is one. HomeAdapter2 receives the marked items.
                        rdzx1.forEach {
                            if(TextUtils.isEmpty(it.img)){
                                it.item_type = 1
                            }else{
                                it.item_type = 0
                            }
                        }
                        // rdzxData accumulates across responses, while setList gives the adapter
                        // only this response's items.
                        rdzxData?.addAll(rdzx1)
                        homeAdapter?.setList(rdzx1)
                    }
                }

            }

        })
        //初始化AdapterData
        homeAdapter?.addHeaderView(initAnnouncementView(), 0)
        homeAdapter?.addHeaderView(initRdzcHeaderRcyView(), 1)
        homeAdapter?.addHeaderView(initPolicyLibraryHeaderView(), 2)
        homeAdapter?.addHeaderView(initRdzxTitleHeaderView(), 3)


        // Every 2 s after an initial 2 s delay, action() scrolls the rdzc header list. The timer
        // stops with the view, and the next view starts its own.
        rxTimer = RxTimer()
        rxTimer?.interval(2000, 2000, this)
        initListener()

        // Opens the web view with the title and url of the item at the clicked position in the
        // adapter's data.
        homeAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,homeAdapter?.data?.get(position)?.title)
                .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, homeAdapter?.data?.get(position)?.url).navigation()
        }
        initRefresh()
        requireView().findViewById<RecyclerView>(R.id.home_rcy).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        //其他事件的监听
        requireView().findViewById<RecyclerView>(R.id.home_rcy).addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                if (e.action == MotionEvent.ACTION_UP) {
                    val rvTop = rv.scrollY

                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.home_rcy)
                    if (rvTop <= 0 && recyclerView.layoutManager is LinearLayoutManager) {
                        val linearLayoutManager: LinearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        linearLayoutManager.scrollToPositionWithOffset(1, 0)
                    }
                }
            }
        })
        //悬浮点击事件
        requireView().findViewById<ImageView>(R.id.home_iv_suspend).setOnClickListener {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.home_rcy)
            recyclerView.smoothScrollToPosition(0)
            recyclerView.adapter?.notifyDataSetChanged()
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(1, 0)
            }
        }
    }


    /**
     * Clears the three lists in place, then resends the home request. menuSaveData is left as is
     * because the observer refills it from the response.
     */
    private fun refresh(){
        rdzxData?.clear()
        rdzcData?.clear()
        menuData?.clear()
        if(mBinding!=null){
            val jsonObject = JSONObject()
            jsonObject.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
            mViewModel.getHomeData(AESUtils.getMes(jsonObject))
        }
    }
    private fun initListener(){
        //观察数据变化


        mViewModel.getYearData.observe(this@HomeFragment, object :IStateObserver<List<String>?>(null){
            override fun onDataChange(data: List<String>?) {
                if (data != null) {
                    var tempData = mutableListOf<HomeDialogBean>()
                    for(i in 0 until data.size){
                        tempData.add(HomeDialogBean(content = data[i],id = i))
                    }
                    showSelectTime(tempData,"time") }
                data?.size?.toString()?.let { LoggerUtils.e("sdfljksdfsdf", it) }

            }

            override fun onReload(v: View) {
            }

        })
        // Areas, types, departments and categories keep their own name and id. The type key passed
        // to showSelectTime decides which mCur* fields the OK button fills.
        mViewModel.getAreaData.observe(this@HomeFragment, object :IStateObserver<List<HomeAreaBean>?>(null){
            override fun onDataChange(data: List<HomeAreaBean>?) {
                if (data != null) { var tempData = mutableListOf<HomeDialogBean>()
                    for(i in 0 until data.size){
                        tempData.add(HomeDialogBean(content = data[i].name,id = data[i].id))
                    }
                    showSelectTime(tempData,"area") }
            }

            override fun onReload(v: View) {
            }

        })
        mViewModel.getTypeData.observe(this@HomeFragment, object :IStateObserver<List<HomeTypeBean>?>(null){
            override fun onDataChange(data: List<HomeTypeBean>?) {
                if (data != null) { var tempData = mutableListOf<HomeDialogBean>()
                    for(i in 0 until data.size){
                        tempData.add(HomeDialogBean(content = data[i].name,id = data[i].id))
                    }
                    showSelectTime(tempData,"type") }
            }

            override fun onReload(v: View) {
            }

        })
        mViewModel.getDepartmentData.observe(this@HomeFragment, object :IStateObserver<List<HomeDepartmentBean>?>(null){
            override fun onDataChange(data: List<HomeDepartmentBean>?) {
                if (data != null) { var tempData = mutableListOf<HomeDialogBean>()
                    for(i in 0 until data.size){
                        tempData.add(HomeDialogBean(content = data[i].name,id = data[i].id))
                    }
                    showSelectTime(tempData,"department") }
            }

            override fun onReload(v: View) {
            }

        })
        mViewModel.getCateData.observe(this@HomeFragment, object :IStateObserver<List<HomeCateBean>?>(null){
            override fun onDataChange(data: List<HomeCateBean>?) {
                if (data != null) { var tempData = mutableListOf<HomeDialogBean>()
                    for(i in 0 until data.size){
                        tempData.add(HomeDialogBean(content = data[i].name,id = data[i].id))
                    }
                    showSelectTime(tempData,"cate") }
            }

            override fun onReload(v: View) {
            }

        })





        if(home_banner!=null){
            LoggerUtils.e("doudou","clisk banner")
        }

    }

    //初始化适配器
    private fun initHomeRecyclerViewAdapter(){
        // HomeAdapter2 is built only when rdzxData exists. initData creates that list first.
        if(rdzxData!=null){
            homeAdapter = HomeAdapter2()
        }
    }
    //初始化searchView
    private fun initSearchView():View{
        // home_rcy is passed only for layout params; attachToRoot is false, so the view is
        // returned unattached.
        val view = layoutInflater.inflate(R.layout.home_hear_search_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)

        //顶部搜索按钮
        view.findViewById<LinearLayout>(R.id.home_ll_search).setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_HOME_SEARCH).navigation()
        }
        return view
    }

    //初始化最新公告
    private fun initAnnouncementView():View{
        val view = layoutInflater.inflate(R.layout.home_hear_announcement_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)
        // Only the reference is kept; no adapter is set on this banner here.
        home_head_announcement_banner = view.findViewById<Banner<HomeAnnouncementBean, HomeHeaderAnnouncementAdapter>>(R.id.home_head_announcement_banner)
        return view
    }

    private fun initRdzcHeaderBannerView():View{
        val view = layoutInflater.inflate(R.layout.home_hear_rdzc_banner_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)
        view.findViewById<LinearLayout>(R.id.home_head_ll_rdzc_more).setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_POLICY).navigation()
        }
        return view
    }
    //初始化热点资讯
    private fun initRdzcHeaderRcyView():View{
        val view = layoutInflater.inflate(R.layout.home_hear_rdzc_rcy_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)

        //这里是历史热点资讯rcy
        home_header_rdzc_rcy = view.findViewById<RecyclerView>(R.id.home_header_rdzc_rcy)
        // The history list is vertical and shows rdzcData through HomeRdzcAdapter1. It is built
        // only if rdzcData is non-null at this point.
        home_header_rdzc_rcy?.layoutManager = LinearLayoutManager(context)
        homeRdzcAdapter1 = rdzcData?.let { HomeRdzcAdapter1(it) }
        home_header_rdzc_rcy?.adapter = homeRdzcAdapter1

        return view
    }

    //初始化政策库
    private fun initPolicyLibraryHeaderView():View{
        val view = layoutInflater.inflate(R.layout.home_header_policy_library_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)

        val span = SpannableString("年年份份")
        span.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val policyLibraryTvTimeTitle = view.findViewById<TextView>(R.id.policy_library_tv_time_title)
        policyLibraryTvTimeTitle.text = span

        // Each row only requests its option list. The matching observer in initListener opens the
        // dialog when the data arrives. Only the year request carries the company id.
        view.findViewById<RelativeLayout>(R.id.policy_library_rl_time).setOnClickListener {
            if(mBinding!=null){
                val jsonObject = JSONObject()
                jsonObject.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
                mViewModel.getYearData(AESUtils.getMes(jsonObject))
            }
        }
        view.findViewById<RelativeLayout>(R.id.policy_library_rl_area).setOnClickListener {
            if(mBinding!=null){
                mViewModel.getAreaData()
            }
        }
        view.findViewById<RelativeLayout>(R.id.policy_library_rl_type).setOnClickListener {
            if(mBinding!=null){
                mViewModel.geTypeData()
            }
        }
        view.findViewById<RelativeLayout>(R.id.policy_library_rl_department).setOnClickListener {
            if(mBinding!=null){
                mViewModel.getDepartmentData()
            }
        }
        view.findViewById<RelativeLayout>(R.id.policy_library_rl_cate).setOnClickListener {
            if(mBinding!=null){
                mViewModel.getCateData()
            }
        }

        view.findViewById<TextView>(R.id.policy_library_tv_filtrate).setOnClickListener {
            // This header version puts the mCur* values in raw and sends no key word or company
            // id, unlike the filter case in onClick. Example: with only an area id of 12 chosen,
            // the URL has year= empty and quyu_id=12.
            var webUrl = "http://policy.example/api/article/zclist?year=${mCurYear}&quyu_id=${mCurAreaId}&type_id=${mCurTypeId}&bumen_id=${mCurDepartmentId}&cate_id=${mCurCateId}"
            LoggerUtils.e("sdlkfjlsdfsdf", webUrl)
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, webUrl).navigation()
        }

        view.findViewById<TextView>(R.id.policy_library_tv_more).setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_POLICY).navigation()
        }
        // Both the "more" text and the "more" row open the policy route.
        view.findViewById<LinearLayout>(R.id.policy_library_ll_more).setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_POLICY).navigation()
        }
        return view
    }

    //初始化热点热点资讯
    private fun initRdzcHeaderView():View{
        val view = layoutInflater.inflate(R.layout.home_head_rdzc_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)
        home_head_rdzc_rcy = view.findViewById(R.id.home_head_rdzc_rcy)
        view.findViewById<TextView>(R.id.home_head_tv_rdzc_more).setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_POLICY).navigation()
        }
        val helper = LinearSnapHelper()
        // LinearSnapHelper makes a fling stop with the item closest to the list's centre snapped
        // into place.
        helper.attachToRecyclerView(home_head_rdzc_rcy)
        home_head_rdzc_rcy?.layoutManager = LinearLayoutManager(context)
        homeRdzcAdapter = HomeRdzcAdapter(context, rdzcData)
        home_head_rdzc_rcy?.adapter = homeRdzcAdapter
        // Turning off nested scrolling keeps this inner list from passing its scroll to home_rcy.
        home_head_rdzc_rcy?.isNestedScrollingEnabled = false
        return view
    }

    //初始化菜单
    private fun initMenuHeaderView():View{
        val view = layoutInflater.inflate(R.layout.home_head_menu_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)
        home_head_menu_rcy = view.findViewById(R.id.home_head_menu_rcy)
        // A vertical grid with four columns.
        val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        home_head_menu_rcy?.layoutManager = gridLayoutManager
        menuData?.let {
            homeMenuAdapter = HomeMenuAdapter(it)
            home_head_menu_rcy?.adapter = homeMenuAdapter
        }
        // Without a stored login id the tap opens the login route. Otherwise it opens the web view
        // with the tapped menu entry's name and url.
        homeMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val login_id = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
            if(TextUtils.isEmpty(login_id)){
                ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
            }else{
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,homeMenuAdapter?.data?.get(position)?.name)
                    .withString(Constants.PARAMETER_WEBVIEW_URL_PATH,homeMenuAdapter?.data?.get(position)?.url).navigation()
            }
        }
        return view
    }

    //初始化单项服务
    private fun initSingleServerHeaderView():View{
        val view = layoutInflater.inflate(R.layout.home_head_single_server_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)
        //------单项服务-----
        clickMenu(view.findViewById<View>(R.id.home_head_menu_system_cost),"","http://policy.example/api/article/zclist?zc_cate=4")
        clickMenu(view.findViewById<View>(R.id.home_head_menu_agrarian_policy),"","http://policy.example/api/article/zclist?zc_cate=7")
        clickMenu(view.findViewById<View>(R.id.home_head_menu_enterprise_cost),"","http://policy.example/api/article/zclist?zc_cate=6")
        clickMenu(view.findViewById<View>(R.id.home_head_menu_lobar_cost),"","http://policy.example/api/article/zclist?zc_cate=5")
        clickMenu(view.findViewById<View>(R.id.home_head_menu_lower_tax),"","http://policy.example/api/article/zclist?zc_cate=1")
        clickMenu(view.findViewById<View>(R.id.home_head_menu_money_help),"","http://policy.example/api/article/zclist?zc_cate=2")
        clickMenu(view.findViewById<View>(R.id.home_head_menu_open_rate),"","http://policy.example/api/article/zclist?zc_cate=3")

        return view
    }
    /**
     * The press animation is added before the click listener, and its touch handler returns false,
     * so the click still fires.
     */
    private fun clickMenu(imageView: View?, title :String, path:String){
        imageView?.let {
            it.addClickScale()
        }
        imageView?.setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,title).withString(Constants.PARAMETER_WEBVIEW_URL_PATH, path).navigation()
        }

    }
    /**
     * View点击缩放效果
     */
    @SuppressLint("ClickableViewAccessibility")
    fun View.addClickScale(scale: Float = 0.95f, duration: Long = 150) {
        // On press, scaleX and scaleY animate together to scale, 0.95 by default, over duration
        // ms, 150 by default. On release they animate back to 1.
        setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", scale)
                    val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", scale)
                    scaleDownX.duration = duration
                    scaleDownY.duration = duration

                    val scaleDown = AnimatorSet()
                    scaleDown.play(scaleDownX).with(scaleDownY)
                    scaleDown.start()
                }
                MotionEvent.ACTION_UP -> {
                    val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1f)
                    val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1f)
                    scaleDownX.duration = duration
                    scaleDownY.duration = duration

                    val scaleDown = AnimatorSet()
                    scaleDown.play(scaleDownX).with(scaleDownY)
                    scaleDown.start()
                }
            }
            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs.
            return@setOnTouchListener false
        }
    }

    //初始化热点热点资讯
    private fun initRdzxTitleHeaderView():View{
        val view = layoutInflater.inflate(R.layout.home_head_rdzx_head_view, requireView().findViewById<RecyclerView>(R.id.home_rcy), false)
        view.findViewById<TextView>(R.id.home_rdzx_hearder_tv_more).setOnClickListener {
            ARouter.getInstance().build(Constants.PATH_HOME_NEWS).navigation()
        }
        return view
    }

    /**
     * EventBus delivers this on the main thread. regEvent returning true marks this fragment as
     * one that takes events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>){
        when (event.action) {
            Constants.ACTION_REFRESH_LOGIN_DATA -> {
                // rdzxData and menuData get new lists, while rdzcData is cleared in place. The
                // next response's observer then builds a new menu adapter over the new menuData.
                rdzxData = mutableListOf<HomeRDZXBean>()
                // Cleared in place: the history adapter holds this list.
                rdzcData?.clear()
                menuData = mutableListOf<HomeMenuBean>()

                if(mBinding!=null){
                    val jsonObject = JSONObject()
                    jsonObject.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
                    mViewModel.getHomeData(AESUtils.getMes(jsonObject))
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the 2 s ticks so that action() no longer runs against views of a destroyed layout.
        // initData starts a new timer with the next view.
        rxTimer?.cancel()
    }

    override fun action(number: Long) {
       // Each tick scrolls the list stored in home_head_rdzc_rcy down by 66 dp with a decelerating
       // curve. The ?. call skips the tick while that field is null.
       home_head_rdzc_rcy?.smoothScrollBy(0,DpUtils.dp2px(66f),decelerateInterpolator)
    }

    /**
     * Fills a wheel with the content of each option, starting at index 0. OK reads the selected
     * position back into data, so the wheel order must match data's order.
     */
    private fun showSelectTime(data :List<HomeDialogBean>,type:String){
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_item__time, null)
        // 初始化视图
        val wvYear = inflate.findViewById(R.id.item_policy_library_wv_year) as WheelView
        val tvOK = inflate.findViewById(R.id.item_add_company_tv_ok) as TextView
        val tvCancel = inflate.findViewById(R.id.item_add_company_tv_cancle) as TextView
        // 添加change事件
        val tempTime = mutableListOf<String>()


        for(i in data){
            tempTime.add(i.content)
        }
        wvYear.setItems(tempTime, 0)


        wvYear.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener{
            override fun onItemSelected(position: Int) {
            }

        })
        // 添加"取消"事件
        tvCancel.setOnClickListener({
            // Dismisses whatever mTimeDialog refers to when tapped.
            mTimeDialog?.dismiss()
        })
        // 添加"确定"事件
        tvOK.setOnClickListener({
            LoggerUtils.e("sdfoksdfsdfsd",type)
            // The text and the position are read when OK is tapped, not when the wheel moves;
            // onItemSelected does nothing.
            val selectedItem = wvYear.getSelectedItem()
            val selectedPosition = wvYear.getSelectedPosition()
            when(type){
                "area" ->{
                    requireView().findViewById<TextView>(R.id.policy_library_tv_area)?.text = selectedItem
                    mCurArea = selectedItem
                    // The id comes from the same index as the text. Example: options with ids 12
                    // and 40, second one picked → mCurAreaId is "40".
                    mCurAreaId = data[selectedPosition].id.toString()
                }
                "type" ->{
                    requireView().findViewById<TextView>(R.id.policy_library_tv_type)?.text = selectedItem
                    mCurType = selectedItem
                    mCurTypeId = data[selectedPosition].id.toString()
                }
                "time" ->{
                    requireView().findViewById<TextView>(R.id.policy_library_tv_time)?.text = selectedItem
                    // Only the text is kept; a null selection becomes "".
                    mCurYear = selectedItem ?: ""
                }
                "cate" ->{
                    requireView().findViewById<TextView>(R.id.policy_library_tv_cate)?.text = selectedItem
                    mCurCate = selectedItem
                    mCurCateId = data[selectedPosition].id.toString()
                }
                else ->{
                    requireView().findViewById<TextView>(R.id.policy_library_tv_department)?.text = selectedItem
                    mCurDepartment = selectedItem
                    mCurDepartmentId = data[selectedPosition].id.toString()
                }
            }
            mTimeDialog?.dismiss()
        })

        // While a dialog is showing, a new call returns here and its freshly built view is never
        // shown.
        if (mTimeDialog?.isShowing == true) {
            return
        }
        // A new dialog is created for each showing, with the inflated wheel view as its content.
        mTimeDialog = BottomDialog(context, R.style.ActionSheetDialogStyle)
        mTimeDialog?.setContentView(inflate)

        // 进行弹窗
        mTimeDialog?.show()
    }

    override fun onClick(v: View?) {
        // The login id is read once per click and used by the URL cases below. An empty id gives
        // an empty company_id parameter.
        val uid = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        when(v?.id){
            R.id.home_ll_search ->{
                ARouter.getInstance().build(Constants.PATH_HOME_SEARCH).navigation()
            }
            R.id.home_tv_menu_rdzc_title ->{
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_title).setTextSize(16f)
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_recently_title).setTextSize(14f)
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_title).setTypeface(null,Typeface.BOLD)
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_recently_title).setTypeface(null,Typeface.NORMAL)


                // The "all" tab restores the full menu from menuSaveData and rebuilds the banner
                // pages from it.
                menuData?.clear()
                menuSaveData?.let { menuData?.addAll(it) }
                menuData?.let {
                    val menuBannerData = getMenuBannerData(8, it)
                    val bannerAdapter = HomeMenuBannerAdapter(menuBannerData, context)
                    home_menu_banner?.setAdapter(bannerAdapter)
                }
            }
            R.id.home_tv_menu_rdzc_recently_title ->{
                LoggerUtils.e("sdjkfnsdfsdfd","2")
                // The recent menu is a JSON array of menu names in preferences. When it is empty a
                // toast shows and the tab styling is left unchanged.
                val recently_rdzc_munu_data = SpUtils.getString(Constants.SP_KEY_RECENTLY_RDZC_MUNU_DATA)
                LoggerUtils.e("sdkfsdkfdsf","-----")
                LoggerUtils.e("sdkfsdkfdsf",recently_rdzc_munu_data)
                if(TextUtils.isEmpty(recently_rdzc_munu_data)){
                    showToast("最近未有使用数据")
                    return
                }
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_title).setTextSize(14f)
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_recently_title).setTextSize(16f)

                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_title).setTypeface(null,Typeface.NORMAL)
                requireView().findViewById<TextView>(R.id.home_tv_menu_rdzc_recently_title).setTypeface(null,Typeface.BOLD)

                // Gson parses the stored text as a list of names.
                val tempRDZCMenuData = gson.fromJson<List<String>>(
                    recently_rdzc_munu_data,
                    object : TypeToken<List<String>>() {}.type
                )
                // Entries are kept in the stored name order, and names with no match are dropped.
                // Example: stored ["B","A"] and saved menu [A,B,C] give menuData [B,A], one banner
                // page of two. A name matching several beans adds each of them.
                menuData?.clear()
                menuSaveData?.let { saveData ->
                    tempRDZCMenuData.forEach {
                        saveData.forEach { homeMenuBean ->
                            if(homeMenuBean.name == it){
                                menuData?.add(homeMenuBean)
                            }
                        }
                    }
                }

                menuData?.let {
                    val menuBannerData = getMenuBannerData(8, it)
                    val bannerAdapter = HomeMenuBannerAdapter(menuBannerData, context)
                    home_menu_banner?.setAdapter(bannerAdapter)
                }

            }
            R.id.policy_library_rl_time ->{
                if(mBinding!=null){
                    val jsonObject = JSONObject()
                    jsonObject.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
                    mViewModel.getYearData(AESUtils.getMes(jsonObject))
                }
            }
            R.id.policy_library_rl_department ->{
                if(mBinding!=null){
                    mViewModel.getDepartmentData()
                }
            }
            R.id.policy_library_rl_area ->{
                if(mBinding!=null){
                    mViewModel.getAreaData()
                }
            }
            R.id.policy_library_rl_type ->{
                if(mBinding!=null){
                    mViewModel.geTypeData()
                }
            }
            R.id.policy_library_rl_cate ->{
                if(mBinding!=null){
                    mViewModel.getCateData()
                }
            }
            R.id.policy_library_tv_filtrate ->{
                // The key word is trimmed and URL-encoded as UTF-8, so "tax relief" becomes
                // "tax+relief". The other values are inserted as they are.
                val keyWord = requireView().findViewById<EditText>(R.id.policy_library_et_name).text.toString()
                val trim = keyWord.trim()

                var webUrl = "http://policy.example/api/article/zclist?year=${mCurYear}&quyu_id=${mCurAreaId}&type_id=${mCurTypeId}&bumen_id=${mCurDepartmentId}&cate_id=${mCurCateId}&key_word=${URLEncoder.encode(trim, "UTF-8")}&company_id=${uid}"
                LoggerUtils.e("sdlkfjlsdfsdf", webUrl)
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, webUrl).navigation()
            }
            R.id.policy_library_tv_more ->{
                // Opens the full policy list for the logged-in company.
                val webUrl = "http://policy.example/api/article/zclist?company_id=${uid}"
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, webUrl).navigation()
            }
            R.id.home_rl_news ->{
                ARouter.getInstance().build(Constants.PATH_HOME_NEWS).navigation()
            }
            R.id.home_iv_peanuts ->{
                // This tile and the next differ only in qy_type, 1 here and 2 there. Both pass the
                // company id.
                val webUrl = "http://policy.example/api/article/zclist?qy_type=1&company_id=${uid}"
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, webUrl).navigation()
            }
            R.id.home_iv_individual_enterprise ->{
                val webUrl = "http://policy.example/api/article/zclist?qy_type=2&company_id=${uid}"
                ARouter.getInstance().build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, webUrl).navigation()
            }
        }
    }
    /**
     * Splits the menu list into pages of at most pageSize items for the menu banner, keeping the
     * order. Full pages come first and any remainder becomes a shorter last page. Example: 19
     * items with pageSize 8 give pages of 8, 8 and 3. An empty list gives no pages, and pageSize
     * must be above zero or the division throws.
     */
    private fun getMenuBannerData(pageSize: Int, menuList: List<HomeMenuBean>): List<List<HomeMenuBean>> {
        val pages: MutableList<List<HomeMenuBean>> = ArrayList()
        // 循环次数
        val fullPageCount = menuList.size / pageSize
        for (i in 0 until fullPageCount) {
            // subList returns views backed by menuList, so the pages follow later changes to that
            // list. Clearing or refilling menuData while a banner still holds these pages changes
            // what the pages show or invalidates them.
            pages.add(menuList.subList(i * pageSize, (i + 1) * pageSize))
        }
        if (menuList.size % pageSize != 0) {
            // Only runs when there is a remainder, so an exact multiple of pageSize never produces
            // an empty trailing page.
            pages.add(menuList.subList(fullPageCount * pageSize, menuList.size))
        }
        return pages
    }
    //初始化BannerData
    private fun initBannerAdapter(){}
    //刷新
    private fun initRefresh(){}
    //regEvent事件状态
    override fun regEvent(): Boolean {
        // Returns true so that the base fragment treats this fragment as an event subscriber,
        // which onEventBus relies on.
        return true
    }
}
