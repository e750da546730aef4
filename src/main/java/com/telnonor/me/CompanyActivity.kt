/*
 * Runs a two-step add-company flow with two fragments in one container, showing one at a time.
 * initData creates both fragments and shows the first one. After that, main-thread EventBus
 * actions switch between the fragments or close the activity. The back key steps from the message
 * fragment back to the first one, and otherwise finishes. Every switch goes through
 * changeFragment.
 */
package com.telnonor.me

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.Event
import com.telnonor.me.databinding.ActivityCompanyBinding
import java.util.Objects
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = Constants.PATH_ME_COMPANY)
class CompanyActivity : BaseVmActivity<ActivityCompanyBinding>() {
    /**
     * Holds each fragment once it has been added so hideFragment can hide it. It is null until
     * initData runs, which must come first.
     */
    private var mFragmentList: MutableList<Fragment>? = null
    private var addCompanyFragment: AddCompanyFragment? = null
    private var addCompanyMessageFragment: AddCompanyMessageFragment? = null
    /**
     * True while the message fragment is in front. The back key reads it to decide whether to step
     * back or finish.
     */
    private var showingMessageFragment = false
    override fun getLayoutId(): Int {
        return R.layout.activity_company
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>) {
        when (event.action) {
            Constants.ACTION_ADD_COMPANY_FINISH -> finish()
            Constants.ACTION_CHECK_ADD_COMPANY_FRAGMENT -> {
                changeFragment(Constants.FRAGMENT_ADD_COMPANY)
                showingMessageFragment = false
            }
            Constants.ACTION_CHECK_ADD_COMPANY_MESSAGE_FRAGMENT -> {
                changeFragment(Constants.FRAGMENT_ADD_COMPANY_MESSAGE)
                showingMessageFragment = true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key event is handled, so holding the key does not step back twice.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (showingMessageFragment) {
                changeFragment(Constants.FRAGMENT_ADD_COMPANY)
                showingMessageFragment = false
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun initData() {
        addCompanyFragment = AddCompanyFragment.getInstance()
        addCompanyMessageFragment = AddCompanyMessageFragment.getInstance()
        mFragmentList = ArrayList()
        changeFragment(Constants.FRAGMENT_ADD_COMPANY)
    }

    /**
     * Example: after initData the list holds the add-company fragment. A message action hides it,
     * finds no fragment by the message tag, and adds that fragment. A later back press hides both
     * fragments and shows the add-company fragment found by its tag.
     */
    fun changeFragment(tag: String?) {
        hideFragment()
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            if (TextUtils.equals(tag, Constants.FRAGMENT_ADD_COMPANY)) {
                fragment = addCompanyFragment
            } else if (TextUtils.equals(tag, Constants.FRAGMENT_ADD_COMPANY_MESSAGE)) {
                fragment = addCompanyMessageFragment
            }
            if (fragment != null) {
                mFragmentList?.add(fragment)
            }
            // The tag must be one of the two fragment constants, or fragment is still null here.
            transaction.add(R.id.company_fl_container, fragment!!, tag)
        }
        // Allowing state loss lets a switch commit after the activity's state has been saved.
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in mFragmentList!!) {
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }
}
