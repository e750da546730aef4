/*
 * Shows a screen with two tabs, MessageFragment and InformationFragment, swapped inside
 * news_fl_container. initData wires the clicks, marks the message tab as selected, creates both
 * instances, collects any fragments already registered under the two tags, and then opens the
 * message tab. Each tab click calls changeFragment with that tab's tag, then swaps the text colors
 * and indicator views. changeFragment hides every tracked fragment, then either shows the fragment
 * already registered under the tag or adds the stored instance under that tag and tracks it.
 */
package com.telnonor.enterpriseservice.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.databinding.ActivityNewsBinding

@Route(path = Constants.PATH_HOME_NEWS)
class NewsActivity : BaseVmActivity<ActivityNewsBinding>(), View.OnClickListener {
    /**
     * Used only when changeFragment adds a tag's fragment for the first time.
     */
    private var messageFragment: MessageFragment? = null
    private var informationFragment: InformationFragment? = null
    /**
     * Fragments that hideFragment hides before each switch; null until initData sets it.
     */
    private var mFragmentList: MutableList<Fragment>? = null

    override fun initData() {
        findViewById<RelativeLayout>(R.id.news_rl_information).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.news_rl_message).setOnClickListener(this)
        findViewById<ImageView>(R.id.news_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.news_tv_message).setTextColor(ContextCompat.getColor(this,R.color.news_select_color))
        findViewById<TextView>(R.id.news_tv_information).setTextColor(ContextCompat.getColor(this,R.color.news_normal_color))

        findViewById<View>(R.id.news_view_message).visibility = View.VISIBLE
        findViewById<View>(R.id.news_view_information).visibility = View.INVISIBLE
        // If a fragment is already registered under a tag, its new instance is never added,
        // because changeFragment finds the registered one first.
        messageFragment = MessageFragment.getInstance()
        informationFragment = InformationFragment.getInstance()
        // Fragments restored after a recreation are tracked too, so hideFragment can hide them.
        mFragmentList = listOfNotNull(supportFragmentManager.findFragmentByTag(Constants.FRAGMENT_MESSAGE),
            supportFragmentManager.findFragmentByTag(Constants.FRAGMENT_INFORMATION)).toMutableList()
        // Must run after mFragmentList is set, because hideFragment reads it with !!.
        changeFragment(Constants.FRAGMENT_MESSAGE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news
    }

    fun changeFragment(tag: String) {
        hideFragment()

        // The hide and the show or add are committed as two separate transactions, both allowing
        // state loss.
        val beginTransaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            beginTransaction.show(fragment)
        } else {
            // Not yet added: pick the fragment instance for this tag
            var newFragment: Fragment? = if (tag == Constants.FRAGMENT_MESSAGE) {
                messageFragment
            } else if (tag == Constants.FRAGMENT_INFORMATION) {
                informationFragment
            } else {
                null
            }
            // Tracking the new fragment lets the next hideFragment hide it.
            newFragment?.let{
                mFragmentList?.add(it)
            }

            beginTransaction.add(R.id.news_fl_container, newFragment!!, tag)
        }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides the target fragment as well; for example, switching to information hides both tabs,
     * and changeFragment then shows or adds information.
     */
    private fun hideFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (fragment in mFragmentList!!) {
            beginTransaction.hide(fragment)
        }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Back closes the screen; each tab branch repeats the color and indicator pattern that
     * initData sets for the message tab.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.news_iv_back -> {
                finish()
            }
            R.id.news_rl_information -> {
                changeFragment(Constants.FRAGMENT_INFORMATION)
                findViewById<TextView>(R.id.news_tv_message).setTextColor(ContextCompat.getColor(this,R.color.news_normal_color))
                findViewById<TextView>(R.id.news_tv_information).setTextColor(ContextCompat.getColor(this,R.color.news_select_color))

                findViewById<View>(R.id.news_view_information).visibility = View.VISIBLE
                findViewById<View>(R.id.news_view_message).visibility = View.INVISIBLE
            }
            R.id.news_rl_message -> {
                changeFragment(Constants.FRAGMENT_MESSAGE)
                findViewById<TextView>(R.id.news_tv_information).setTextColor(ContextCompat.getColor(this,R.color.news_normal_color))
                findViewById<TextView>(R.id.news_tv_message).setTextColor(ContextCompat.getColor(this,R.color.news_select_color))

                findViewById<View>(R.id.news_view_message).visibility = View.VISIBLE
                findViewById<View>(R.id.news_view_information).visibility = View.INVISIBLE
            }
        }
    }

}
