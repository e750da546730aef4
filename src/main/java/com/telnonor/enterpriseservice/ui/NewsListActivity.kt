/*
 * Lists every stored message that DBService.findAllMessages returns for the argument "1", with a
 * back button that closes the screen.
 */
package com.telnonor.enterpriseservice.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.sqlist.DBService
import com.telnonor.common.support.Constants
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.adapter.NewsListAdapter
import com.telnonor.enterpriseservice.databinding.ActivityNewsListBinding

@Route(path = Constants.PATH_NEWS_LIST)
class NewsListActivity : BaseActivity<ActivityNewsListBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_news_list

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.news_list_rcy).layoutManager = LinearLayoutManager(this)
        // The list is loaded once when initData runs and passed straight to the adapter; nothing
        // here refreshes it afterwards.
        val findAllMessages = DBService.getInstance(this).findAllMessages("1")
        findViewById<RecyclerView>(R.id.news_list_rcy).adapter = NewsListAdapter(findAllMessages)

        // The back image only finishes the activity and passes no result.
        findViewById<ImageView>(R.id.news_list_iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
    }
}
