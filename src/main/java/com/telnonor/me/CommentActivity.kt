/*
 * Collects a rating of a department and sends it. Three rating rows each offer three options, and
 * only one option per row can be selected. A department is picked from a wheel in a bottom dialog,
 * and the user also writes free text. initData builds the rows and their click handlers and
 * observes the view model's department and submit results. Tapping the department row requests
 * departments, and the observer opens the picker dialog. Submit validates each input in turn,
 * builds a JSON body from the selections, passes it through AESUtils.getMes and hands it to the
 * view model; the submit observer then closes the screen.
 */
package com.telnonor.me

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.adapter.CommentAdapter1
import com.telnonor.bean.CommentBean
import com.telnonor.bean.CommentDepartmentBean
import com.telnonor.bean.PersonCheckCOdeDataBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.BottomDialog
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.me.databinding.ActivityCommentBinding
import com.telnonor.viewmodel.CompanyInfoViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened through ARouter by the path in Constants.PATH_COMMENT.
 */
@Route(path = Constants.PATH_COMMENT)
class CommentActivity : BaseVmActivity<ActivityCommentBinding>(),
    View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_comment
    }

    /**
     * Koin supplies this view model. Its getDepartmentData and getCommentSubmitData calls start
     * requests, and the results arrive on the LiveData fields of the same names that initData
     * observes.
     */
    private val mViewModel: CompanyInfoViewModel by viewModel()
    /**
     * Each list backs one rating row. After any click at most one entry in a row has select true,
     * and that entry's index becomes the submitted rating.
     */
    private var allList: MutableList<CommentBean>? = null
    private var serviceList: MutableList<CommentBean>? = null
    private var speedList: MutableList<CommentBean>? = null
    /**
     * Each adapter is built on its row's list, so the click handlers change select on the list's
     * beans and then call notifyDataSetChanged to redraw.
     */
    private var allAdapter: CommentAdapter1? = null
    private var serviceAdapter: CommentAdapter1? = null
    private var speedAdapter: CommentAdapter1? = null
    /**
     * Sets up the rows, listeners and observers. Click handlers and observers are attached here,
     * after the adapters exist, because the ?. calls below do nothing on a null adapter.
     */
    override fun initData() {
        findViewById<RecyclerView>(R.id.comment_all_rcy).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.comment_service_rcy).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.comment_speed_rcy).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val satisfied = CommentBean("满意", false)
        val basicallySatisfied = CommentBean("基本满意", false)
        val dissatisfied = CommentBean("不满意", false)
        // Each row gets its own CommentBean instances because select is mutable state on the bean.
        // If the rows shared beans, a selection in one row would also show in the others.
        allList = mutableListOf(
            CommentBean("满意", false),
            CommentBean("基本满意", false),
            CommentBean("不满意", false)
        )
        serviceList = mutableListOf(
            CommentBean("满意", false),
            CommentBean("基本满意", false),
            CommentBean("不满意", false)
        )
        speedList = mutableListOf(
            CommentBean("满意", false),
            CommentBean("基本满意", false),
            CommentBean("不满意", false)
        )
        if (allList != null) {
            allAdapter =
                allList?.let { CommentAdapter1(it) }
            findViewById<RecyclerView>(R.id.comment_all_rcy).adapter =
                allAdapter
        }
        if (serviceList != null) {
            serviceAdapter = serviceList?.let { CommentAdapter1(it) }
            findViewById<RecyclerView>(R.id.comment_service_rcy).adapter =
                serviceAdapter
        }
        if (speedList != null) {
            speedAdapter = speedList?.let { CommentAdapter1(it) }
            findViewById<RecyclerView>(R.id.comment_speed_rcy).adapter =
                speedAdapter
        }
        findViewById<LinearLayout>(R.id.comment_ll_address).setOnClickListener(this)
        findViewById<TextView>(R.id.comment_tv_submit).setOnClickListener(this)
        findViewById<ImageView>(R.id.comment_iv_back).setOnClickListener(this)
        // Runs when a department request delivers data. A null list opens no dialog.
        mViewModel.getDepartmentData.observe(this, object :
            IStateObserver<List<CommentDepartmentBean>>(null) {
            override fun onDataChange(data: List<CommentDepartmentBean>?) {
                if (data != null) {
                    val selectData = mutableListOf<CommentDepartmentBean>()
                    data.forEach {
                        // Entries named 不限 are dropped. The filtered list, not the raw one, goes
                        // to the picker, so the wheel's positions index it.
                        if (it.name != "不限") {
                            selectData.add(it)
                        }
                    }
                    showSelectDepart(selectData)
                }
            }

            override fun onReload(v: View?) {
            }
        })

        // Single-select: tapping position 1 in a row whose select values are false, false, true
        // leaves false, true, false. The service and speed rows below follow the same rule.
        allAdapter?.setOnItemClickListener { adapter, view, position ->
            if (allList != null) {
                for (i in allList!!.indices) {
                    if (i == position) {
                        allList!![position].select = true
                    } else {
                        allList!![i].select = false
                    }
                }
                allAdapter?.notifyDataSetChanged()
            }
        }

        serviceAdapter?.setOnItemClickListener { adapter, view, position ->
            if (serviceList != null) {
                for (i in serviceList!!.indices) {
                    if (i == position) {
                        serviceList!![position].select = true
                    } else {
                        serviceList!![i].select = false
                    }
                }
                serviceAdapter?.notifyDataSetChanged()
            }
        }

        speedAdapter?.setOnItemClickListener { adapter, view, position ->
            if (speedList != null) {
                for (i in speedList!!.indices) {
                    if (i == position) {
                        speedList!![position].select = true
                    } else {
                        speedList!![i].select = false
                    }
                }
                speedAdapter?.notifyDataSetChanged()
            }
        }

        // Whatever data arrives on the submit result is treated as success: the screen shows a
        // toast and finishes.
        mViewModel.getCommentSubmitData.observe(this, object :
            IStateObserver<PersonCheckCOdeDataBean>(null) {
            override fun onDataChange(data: PersonCheckCOdeDataBean?) {
                showToast("提交成功")
                finish()
            }

            override fun onReload(v: View?) {
            }
        })
    }

    /**
     * The dialog is kept in a field so the cancel and confirm listeners can dismiss it, and so a
     * second open is refused while it is showing.
     */
    private var mCommentDialog: BottomDialog? = null
    private var mCurDepartment: String? = null
    /**
     * An empty string means no department has been chosen yet; submit checks for this first.
     */
    private var mCurDepartmentId: String = ""
    /**
     * Builds a new wheel dialog from the filtered departments. Confirming copies the chosen name
     * into the department TextView and stores the name in mCurDepartment and the id in
     * mCurDepartmentId.
     */
    private fun showSelectDepart(data: List<CommentDepartmentBean>) {
        val contentView: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_item_comment_department,
            null
        )
        val wv1 =
            contentView.findViewById<WheelView>(R.id.item_comment_wv)
        val tvOk = contentView.findViewById<TextView>(R.id.item_comment_tv_ok)
        val tvCancle =
            contentView.findViewById<TextView>(R.id.item_comment_tv_cancle)

        // names mirrors data one to one and in the same order, which the position lookup on
        // confirm relies on.
        val names: MutableList<String> = ArrayList()
        for (i in data.indices) {
            names.add(data[i].name)
        }
        LoggerUtils.e("test-data-size",names.size.toString())
        // The wheel starts on the first item; confirming without scrolling picks data[0]. An empty
        // data list leaves nothing to pick, so the confirm is ignored.
        wv1.setItems(names, 0)
        LoggerUtils.e("skfuhsdfsdf",wv1.getSelectedItem())

        // Cancel only closes the dialog and keeps any earlier department choice.
        tvCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCommentDialog != null) {
                    mCommentDialog!!.dismiss()
                }
            }
        })
        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = wv1.getSelectedItem() ?: return
                val pos = wv1.getSelectedPosition()
                LoggerUtils.e("skfuhsdfsdf1", wv1.getSelectedItem())

                findViewById<TextView>(R.id.comment_tv_department)?.text =
                    item
                mCurDepartment = item
                // pos indexes the same filtered list the wheel was filled from, so the id matches
                // the shown name only while names keeps data's order and size.
                mCurDepartmentId = data[pos].id.toString()

                if (mCommentDialog != null) {
                    mCommentDialog!!.dismiss()
                }
            }
        })
        // If a previous dialog is still showing, the content built here is discarded. The open
        // dialog keeps the listeners bound to its own earlier data list.
        if (mCommentDialog != null && mCommentDialog!!.isShowing) {
            return
        }
        // A fresh dialog is created on each open. It replaces the reference to the dismissed one,
        // so the listeners above act on this dialog.
        mCommentDialog = BottomDialog(
            this,
            R.style.ActionSheetDialogStyle
        )
        mCommentDialog?.setContentView(contentView)
        mCommentDialog?.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This only starts the request. The dialog opens later from the department observer,
            // and no request is made while mBinding is null.
            R.id.comment_ll_address -> {
                if (mBinding != null) {
                    mViewModel.getDepartmentData()
                }
            }
            R.id.comment_iv_back -> {
                finish()
            }
            R.id.comment_tv_submit -> {
                // Checks run in a fixed order: department, overall rating, service rating, speed
                // rating, then text. The first missing one shows its toast and stops the submit.
                if (TextUtils.isEmpty(mCurDepartmentId)) {
                    showToast("请选择办事部门")
                } else {
                    LoggerUtils.e("test-mCurDepartmentId",mCurDepartmentId)
                    // Finds the first selected index in the overall row. With single-select there
                    // is at most one, and -1 remains when none is selected.
                    var all = false
                    var allId = -1
                    if (allList != null) {
                        for (i in allList!!.indices) {
                            if (allList!![i].select) {
                                all = true
                                allId = i
                                break
                            }
                        }
                    }
                    if (!all) {
                        LoggerUtils.e("test-all","true")
                        showToast("请选择整体评价")
                        return
                    } else {
                        LoggerUtils.e("test-all","false")
                    }
                    // The same scan for the service row; serviceId stays -1 only when the toast
                    // below stops the submit.
                    var service = false
                    var serviceId = -1
                    if (serviceList != null) {
                        for (i in serviceList!!.indices) {
                            if (serviceList!![i].select) {
                                LoggerUtils.e("test-service", "111111")
                                LoggerUtils.e("test-service", serviceList!![i].title)
                                service = true
                                serviceId = i
                                break
                            }
                        }
                    }
                    if (!service) {
                        showToast("请选择服务友善度")
                        LoggerUtils.e("test-service", "true")
                        return
                    } else {
                        LoggerUtils.e("test-service", "false")
                    }

                    // The same scan for the speed row, with its index kept in stateId.
                    var state = false
                    var stateId = -1
                    if (speedList != null) {
                        for (i in speedList!!.indices) {
                            if (speedList!![i].select) {
                                state = true
                                stateId = i
                                break
                            }
                        }
                    }
                    if (!state) {
                        LoggerUtils.e("test-speed", "true")
                        showToast("请选择处理速度")
                        return
                    } else {
                        LoggerUtils.e("test-speed", "false")
                    }

                    // Text is trimmed, so input made only of whitespace counts as empty.
                    val content =
                        findViewById<EditText>(R.id.comment_et).text.toString().trim()
                    if (TextUtils.isEmpty(content)) {
                        showToast("评论内容不能为空")
                        return
                    }

                    // The id stored under Constants.SP_KEY_LOGIN_ID is sent as company_id.
                    val uid = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
                    val json = JSONObject()
                    json.put("company_id", uid)
                    json.put("content", content)
                    json.put("bumen_id", mCurDepartmentId)
                    // ratings are sent 1-based
                    json.put("ztpj", "${allId + 1}")
                    // Indexes go into the JSON as strings, so the first option is sent as "1" and
                    // the third as "3".
                    json.put("fwysd", "${serviceId + 1}")
                    json.put("clsd", "${stateId + 1}")
                    // The JSON goes through AESUtils.getMes before the view model receives it. The
                    // reply is handled by the getCommentSubmitData observer set up in initData.
                    mViewModel.getCommentSubmitData(AESUtils.getMes(json))
                }
            }
        }
    }
}
