package com.telnonor.enterpriseservice.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.common.base.BaseVmActivity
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
@Route(path = "/main/MainActivity")
class MainActivity : BaseVmActivity<ActivityMainBinding>(), View.OnClickListener {
    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    private val tabs = linkedMapOf(
        "fragment_home" to R.id.main_tv_home,
        "fragment_service" to R.id.main_tv_service,
        "fragment_enterprise_code" to R.id.main_tv_enterprise_code,
        "fragment_id_pic" to R.id.main_tv_id_pic,
        "fragment_me" to R.id.main_tv_me
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun regEvent(): Boolean = true

    override fun initData() {
        for (id in tabs.values) {
            findViewById<TextView>(id).setOnClickListener(this)
        }
        findViewById<TextView>(R.id.main_tv_service).visibility =
            if (SpUtils.getBoolean("SP_KEY_IS_SHOW_SERVER", false)) View.VISIBLE else View.GONE
        changeFragment("fragment_home")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Any>) {
        if ("action_check_me_fragment" == event.action) {
            changeFragment("fragment_me")
        }
    }

    override fun onClick(v: View?) {
        tabs.entries.firstOrNull { it.value == v?.id }?.let { changeFragment(it.key) }
    }

    fun changeFragment(tag: String) {
        hideFragment()
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            val newFragment: Fragment = when (tag) {
                "fragment_service" -> ServiceFragment.getInstance()
                "fragment_enterprise_code" -> EnterpriseCodeFragment.instance
                "fragment_id_pic" -> IdPicFragment.getInstance()
                "fragment_me" -> MeFragment.instance
                else -> HomeFragment.getInstance()
            }
            mFragmentList.add(newFragment)
            transaction.add(R.id.main_fl_container, newFragment, tag)
        }
        transaction.commitAllowingStateLoss()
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
