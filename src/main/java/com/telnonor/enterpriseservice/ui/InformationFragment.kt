/*
 * Builds a message summary from the local message database: the latest message's time and text,
 * plus an unread-count badge, for the system entry. A second row is always set to show no
 * messages. Tapping the system entry opens the news list only when findAllMessages("1") returns a
 * non-empty list.
 */
package com.telnonor.enterpriseservice.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.MessageBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.sqlist.DBService
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.databinding.FragmentInformationBinding

class InformationFragment : BaseFragment<FragmentInformationBinding>(), View.OnClickListener{

    override fun getLayoutId(): Int {
        return R.layout.fragment_information
    }

    override fun initData(view: View) {
        // The stored login id filters only the unread count; the latest-message query does not use
        // it.
        val userId: String = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        //查询最新的一条消息
        val latestMessage: MessageBean? = DBService.getInstance(context).findLatestMsg(
            "1", ""
        )
        //查询未读消息总个数
        val count = DBService.getInstance(context).getUnreadCount("1", userId, "1")
        // With no latest message, the time is blanked and placeholder text is shown, so the layout
        // text is replaced in both cases.
        if (latestMessage != null) {
            requireView().findViewById<TextView>(R.id.informal_tv_system_time).text =
                latestMessage.time
            requireView().findViewById<TextView>(R.id.informal_tv_news_msg).text =
                latestMessage.desc
        } else {
            requireView().findViewById<TextView>(R.id.informal_tv_system_time).text = ""
            requireView().findViewById<TextView>(R.id.informal_tv_news_msg).text = "暂无消息"
        }
        // A count of zero or less hides the badge. For example, a count of 4 shows the badge with
        // the text 4.
        if (count <= 0) {
            requireView().findViewById<TextView>(R.id.informal_tv_system_count).visibility =
                    View.GONE
        } else {

            requireView().findViewById<TextView>(R.id.informal_tv_system_count).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.informal_tv_system_count).text =
                count.toString()
        }

        // This second row is hidden or set to placeholder text here no matter what the database
        // holds.
        requireView().findViewById<TextView>(R.id.tv_msg_count).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_time).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_new_msg).text = "暂无消息"

        requireView().findViewById<LinearLayout>(R.id.informal_ll_system)
            .setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.informal_ll_system -> {
                val dbMessageBeans = DBService.getInstance(context).findAllMessages("1")
                // An empty result returns without any feedback, so tapping the entry does nothing
                // when there are no messages.
                if (dbMessageBeans.size<=0){
                    return
                }
                ARouter.getInstance().build(Constants.PATH_NEWS_LIST)
                        .navigation()
            }
        }
    }


    companion object {
        /**
         * Returns a new fragment with no arguments, because initData reads everything it needs
         * from preferences and the database.
         */
        fun getInstance(): InformationFragment {
            return InformationFragment()
        }
    }

}
