/*
 * Shows one category of stored messages for the logged-in user, chosen by the title extra, and
 * lets the user mark them read. initData reads the title, loads rows from DBService into
 * messageList, and hands that same list to NewsContentAdapter. Both click handlers change
 * messageList in place, call notifyDataSetChanged, and then write the read state to DBService, so
 * the screen and the database change together.
 */
package com.telnonor.enterpriseservice.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnonor.common.MessageBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.sqlist.DBService
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.adapter.NewsContentAdapter
import com.telnonor.enterpriseservice.databinding.ActivityMainNewsContentBinding

@Route(path = Constants.PATH_HOME_NEWS_CONTENT)
class NewsContentActivity : BaseVmActivity<ActivityMainNewsContentBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main_news_content

    override fun initData() {
        val extras = intent.extras
        // This is null when the intent has no extras; the title view is then blank and the else
        // branch below is taken.
        val title = extras?.getString("title")
        val news_content_tv_title = findViewById<TextView>(R.id.news_content_tv_title)
        news_content_tv_title.text = title

        findViewById<RecyclerView>(R.id.news_content_rcy).layoutManager = LinearLayoutManager(this)

        val loginId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)

        val messageList: MutableList<MessageBean> = ArrayList()

        // Only an exact match on this title loads with third argument "1"; any other title, null
        // included, loads with "2".
        if(title == "系统消息"){
            //系统消息
            val findSystemMessages = DBService.getInstance(this).findMessages("1",loginId,"1")
            messageList.addAll(findSystemMessages)
        }else{
            val findSystemMessages = DBService.getInstance(this).findMessages("1",loginId,"2")
            messageList.addAll(findSystemMessages)
        }
        // The adapter is given messageList itself, so marking items in messageList changes what the
        // rows show once notified.
        val newsAdapter = NewsContentAdapter(messageList)
        findViewById<RecyclerView>(R.id.news_content_rcy).adapter = newsAdapter
        newsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Row positions follow messageList order, so this position picks the same object
                // that messageList holds.
                val bean = adapter.data[position] as MessageBean
                // Navigation to the web view happens only for a non-empty link; the read marking
                // below runs either way.
                if(!TextUtils.isEmpty(bean.link)){
                    ARouter.getInstance()
                        .build(Constants.PATH_WEB_VIEW)
                        .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,bean.linkTitle)
                        .withString(Constants.PARAMETER_WEBVIEW_URL_PATH,bean.link)
                        .navigation()

                }

                // Matching by id rather than by reference marks every loaded entry that shares
                // this id.
                for (messageBean in messageList) {
                    if(bean.id == messageBean.id){
                        messageBean.isRead = "1"
                    }
                }

                //更新adapter
                adapter.notifyDataSetChanged()

                //修改数据库读状态
                val id = bean.id
                // Stores the read state for this id so the row still shows as read the next time
                // the list is loaded.
                DBService.getInstance(this@NewsContentActivity).clearRead("1",id)
            }
        })
        //全部已读
        val news_content_tv_all_read = findViewById<TextView>(R.id.news_content_tv_all_read)
        // Because of the safe call, the listener is attached only when the layout contains this
        // view.
        news_content_tv_all_read?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                for (messageBean in messageList) {
                    messageBean.isRead = "1"
                }

                //更新adapter
                newsAdapter.notifyDataSetChanged()
                // Unlike the item handler, this call passes no id, matching the loop above that
                // marks every loaded row.
                DBService.getInstance(this@NewsContentActivity).clearUnread("1")
            }
        })

        val news_content_iv_back = findViewById<ImageView>(R.id.news_content_iv_back)
        news_content_iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
