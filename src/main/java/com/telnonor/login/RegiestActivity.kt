/*
 * Runs a three-step registration flow in one activity and shows one guide fragment at a time in
 * regiest_fl_container. The three fragments are built once in initFragment and swapped by tag
 * through changeFragment. The fragments ask for a step change by posting EventBus actions, which
 * onEventBus turns into changeFragment calls. The type field mirrors the step on screen, and both
 * the toolbar back icon and the hardware back key use it: step 2 returns to step 1, while steps 1
 * and 3 open the login route and finish.
 */
package com.telnonor.login

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.Event
import com.telnonor.login.databinding.ActivityRegiestBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Objects

/**
 *注册页面
 */

@Route(path = Constants.PATH_LOGIN_REGIEST)
class RegiestActivity : BaseVmActivity<ActivityRegiestBinding>() {
    /**
     * One instance of each is kept for the activity's whole life, and changeFragment adds each one
     * to the container the first time its tag is requested.
     */
    private var regiestGuideFragment1: RegiestGuideFragment1? = null
    private var regiestGuideFragment2: RegiestGuideFragment2? = null
    private var regiestGuideFragment3: RegiestGuideFragment3? = null
    /**
     * Holds every fragment added to the container so far. It must be non-null before the first
     * changeFragment call, because hideFragment dereferences it with !!.
     */
    private var mFragmentList: MutableList<Fragment>? = null

    //1:第一步界面   2：第二步界面   3：第三步界面
    private var type = 0

    override fun regEvent() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_regiest
    }

    /**
     * initFragment sets up mFragmentList and type 1, so it must run before any back press or event
     * reaches changeFragment.
     */
    override fun initData() {
        initToolBar()
        initFragment()
        managerData()
    }

    private fun initFragment() {
        regiestGuideFragment1 = RegiestGuideFragment1.getInstance()
        regiestGuideFragment2 = RegiestGuideFragment2.getInstance()
        regiestGuideFragment3 = RegiestGuideFragment3.getInstance()
        mFragmentList = ArrayList()
        changeFragment(Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT1)
        type = 1
    }

    /**
     * Runs on the main thread because it changes fragments, and any action other than the three
     * below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>) {
        if (TextUtils.equals(EventAction.ACTION_REGIEST_SHOW_GUIDE_FRAGMENT2, event.action)) {
            changeFragment(Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT2)
            type = 2
            Log.e("sdklfjsdfsdf","1")
        } else if (TextUtils.equals(
                EventAction.ACTION_REGIEST_SHOW_GUIDE_FRAGMENT3,
                event.action
            )
        ) {
            changeFragment(Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT3)
            type = 3
        } else if (TextUtils.equals(EventAction.ACTION_REGIEST_FINISH, event.action)) {
            ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Only the first back event of a press is handled, and it is always consumed. With type 0,
     * before initFragment sets it to 1, no branch matches and back does nothing. Other keys and
     * repeated back events go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            when (type) {
                1 -> {
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
                    finish()
                }
                2 -> {
                    changeFragment(Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT1)
                    type = 1
                }
                3 -> {
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
                    finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initToolBar() {
        // Uses the same step rule as onKeyDown. If mBinding is null, the icon gets no listener.
        mBinding?.regiestIvBack?.setOnClickListener {
            when (type) {
                1 -> {
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
                    finish()
                }
                2 -> {
                    changeFragment(Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT1)
                    type = 1
                }
                3 -> {
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
                    finish()
                }
            }
        }
    }

    /**
     * The tag must be one of the three guide tags. For example, going from step 1 to step 2 hides
     * fragment 1, finds nothing tagged 2, then adds and records fragment 2. Going back to step 1
     * hides both and shows fragment 1, which is found by its tag.
     */
    private fun changeFragment(tag: String) {
        hideFragment()
        val ft = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            ft.show(fragment)
        } else {
            if (TextUtils.equals(
                    tag,
                    Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT1
                )
            ) {
                fragment = regiestGuideFragment1
            } else if (TextUtils.equals(
                    tag,
                    Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT2
                )
            ) {
                fragment = regiestGuideFragment2
            } else if (TextUtils.equals(
                    tag,
                    Constants.FRAGMENT_REGIEST_GUIDE_FRAGMENT3
                )
            ) {
                fragment = regiestGuideFragment3
            }
            if (fragment != null) {
                mFragmentList?.add(fragment)
            }
            ft.add(R.id.regiest_fl_container, fragment!!, tag)
        }
        //提交事务
        ft.commitAllowingStateLoss()
    }

    /**
     * Hides every recorded fragment, including the one about to be shown again, in its own
     * transaction that is committed first. After changeFragment, only the requested fragment is
     * visible.
     */
    private fun hideFragment() {
        val ft = supportFragmentManager.beginTransaction()
        for (fragment in mFragmentList!!) {
            ft.hide(fragment)
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * 数据处理
     */
    private fun managerData() {
    }

}
