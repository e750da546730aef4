/*
 * Fills the two message groups from DBService for the login id stored in SpUtils, showing each
 * group's first returned message, its time and an unread badge. onResume refreshes both through
 * showGroup, and tapping a group opens the PATH_HOME_NEWS_CONTENT route with that group's title.
 */
package com.telnonor.enterpriseservice.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.sqlist.DBService
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.databinding.FragmentMessageBinding

/**
 * Message tab of NewsActivity: the two message groups of the logged-in user (type "1" system
 * messages, type "2" overdue reminders), each with its latest message and unread count.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initData(view: View) {
        requireView().findViewById<LinearLayout>(R.id.message_ll_system).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.message_ll_overdue).setOnClickListener(this)
    }

    // Counts are read again on every return, so messages read in NewsContentActivity drop off.
    override fun onResume() {
        super.onResume()
        showGroup("1", R.id.message_tv_system_time, R.id.message_tv_system_msg, R.id.message_tv_system_count)
        showGroup("2", R.id.message_tv_overdue_time, R.id.message_tv_overdue_msg, R.id.message_tv_overdue_count)
    }

    private fun showGroup(type: String, timeId: Int, msgId: Int, countId: Int) {
        val userId: String = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        // The first row returned is shown; with no rows the time is blank and the placeholder text
        // fills the message line.
        val latest = DBService.getInstance(context).findMessages("1", userId, type).firstOrNull()
        requireView().findViewById<TextView>(timeId).text = latest?.time ?: ""
        requireView().findViewById<TextView>(msgId).text = latest?.desc ?: "暂无消息"
        val count = DBService.getInstance(context).getUnreadCount("1", userId, type)
        val countView = requireView().findViewById<TextView>(countId)
        // A count of 0 or less hides the badge, e.g. 3 shows a visible "3" and 0 hides it; the
        // text is set either way.
        countView.visibility = if (count <= 0) View.GONE else View.VISIBLE
        countView.text = count.toString()
    }

    override fun onClick(v: View?) {
        // A view id other than the two groups returns from onClick without navigating.
        val title = when (v?.id) {
            R.id.message_ll_system -> "系统消息"
            R.id.message_ll_overdue -> "到期提醒"
            else -> return
        }
        // The title travels as a String extra under the key title.
        ARouter.getInstance().build(Constants.PATH_HOME_NEWS_CONTENT)
            .withString("title", title)
            .navigation()
    }

    companion object {
        /**
         * Builds a new fragment on each call.
         */
        fun getInstance(): MessageFragment {
            return MessageFragment()
        }
    }
}
