/*
 * Switches between tab fragments in one container: changeFragment hides every fragment added so
 * far, then shows the one already registered under the tag or creates and adds it. The tabs map
 * ties each tag to its TextView for click wiring, reverse lookup on click and recoloring. Startup,
 * tab clicks and an EventBus event carrying ACTION_CHECK_ME_FRAGMENT all route through
 * changeFragment.
 */
package com.telnonor.enterpriseservice.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterprisecode.EnterpriseCodeFragment
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.databinding.ActivityMainBinding
import com.telnonor.home.HomeFragment
import com.telnonor.idpic.IdPicFragment
import com.telnonor.me.MeFragment
import com.telnonor.service.ServiceFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tab host of the app: home, service, enterprise code, ID photo and me. The service tab shows only
 * when the app info stored by SplashActivity allows it.
 */
@Route(path = Constants.PATH_MAIN_MAINACTIVITY)
class MainActivity : BaseVmActivity<ActivityMainBinding>(), View.OnClickListener {
    /**
     * Every fragment this activity added, in add order, so hideFragment can hide them all.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    private val tabs = linkedMapOf(
        Constants.FRAGMENT_HOME to R.id.main_tv_home,
        Constants.FRAGMENT_SERVICE to R.id.main_tv_service,
        Constants.FRAGMENT_ENTERPRISE_CODE to R.id.main_tv_enterprise_code,
        Constants.FRAGMENT_ID_PIC to R.id.main_tv_id_pic,
        Constants.FRAGMENT_ME to R.id.main_tv_me
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun regEvent(): Boolean = true

    override fun initData() {
        for (id in tabs.values) {
            findViewById<TextView>(id).setOnClickListener(this)
        }
        // Runs after the click wiring; the tab is hidden unless the stored flag reads true, with
        // false given as the default.
        findViewById<TextView>(R.id.main_tv_service).visibility =
            if (SpUtils.getBoolean(Constants.SP_KEY_IS_SHOW_SERVER, false)) View.VISIBLE else View.GONE
        changeFragment(Constants.FRAGMENT_HOME)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Any>) {
        // Events with any other action are ignored.
        if (Constants.ACTION_CHECK_ME_FRAGMENT == event.action) {
            changeFragment(Constants.FRAGMENT_ME)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id not in tabs matches no entry, so the click does nothing.
        tabs.entries.firstOrNull { it.value == v?.id }?.let { changeFragment(it.key) }
    }

    fun changeFragment(tag: String) {
        // Commits separately before the transaction below, so all added fragments are hidden and
        // only the chosen one ends up visible.
        hideFragment()
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            // Any tag not listed here, including FRAGMENT_HOME, builds the home fragment.
            val newFragment: Fragment = when (tag) {
                Constants.FRAGMENT_SERVICE -> ServiceFragment.getInstance()
                Constants.FRAGMENT_ENTERPRISE_CODE -> EnterpriseCodeFragment.instance
                Constants.FRAGMENT_ID_PIC -> IdPicFragment.getInstance()
                Constants.FRAGMENT_ME -> MeFragment.instance
                else -> HomeFragment.getInstance()
            }
            mFragmentList.add(newFragment)
            transaction.add(R.id.main_fl_container, newFragment, tag)
        }
        transaction.commitAllowingStateLoss()
        // Colors only the tab whose key equals tag as selected; an unknown tag leaves all five in
        // the normal color.
        for ((key, id) in tabs) {
            findViewById<TextView>(id).setTextColor(ContextCompat.getColor(this,
                if (key == tag) R.color.news_select_color else R.color.news_normal_color))
        }
    }

    private fun hideFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in mFragmentList) {
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }
}
