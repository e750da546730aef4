/*
 * Lists five fixed question strings from the string resources in a vertical RecyclerView and
 * handles taps on it. initData builds the list, hands it to a QuestionAdapter kept in a field,
 * attaches that adapter and then registers the item listener on it. The back icon closes the
 * screen, and each row tap shows a toast.
 */
package com.telnonor.me

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.me.databinding.ActivityQuestionBinding

@Route(path = Constants.PATH_ME_QUESTION)
class QuestionActivity : BaseVmActivity<ActivityQuestionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_question
    }

    private var questionAdapter: QuestionAdapter? = null

    override fun initData() {
        // Without a layout manager the RecyclerView shows no rows; LinearLayoutManager lays the
        // rows out as a single vertical column by default.
        findViewById<RecyclerView>(R.id.question_rcy).layoutManager = LinearLayoutManager(this)
        val listData = mutableListOf(
            getString(R.string.question_list_item1),
            getString(R.string.question_list_item2),
            getString(R.string.question_list_item3),
            getString(R.string.question_list_item4),
            getString(R.string.question_list_item5)
        )
        questionAdapter = QuestionAdapter(listData)
        findViewById<RecyclerView>(R.id.question_rcy).adapter = questionAdapter

        findViewById<ImageView>(R.id.me_question_iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        questionAdapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Shows "click" followed by the zero-based position, so tapping the third row
                // shows "click2".
                showToast("click$position")
            }

        })

    }


}
