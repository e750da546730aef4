/*
 * Runs the first step of a registration flow: the user picks enterprise, legal person and nation
 * types from wheel dialogs, fills in text fields, requests a check code and submits. Clicks on the
 * type rows ask RegiestViewModel for option lists, and the LiveData observers set up in
 * managerData open one shared bottom-sheet picker for each list that arrives. Picks are stored as
 * 1-based ints or a string in fields that the next-button validation reads. A successful submit
 * sends an event to show the second guide fragment and stores the returned verify and idmd values
 * in SpUtils. An RxTimer throttles check-code requests.
 */
package com.telnonor.login

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telnonor.bean.RegiestEnterpriseTypeBean
import com.telnonor.bean.RegiestLegalPersonNationTypeeBean
import com.telnonor.bean.RegiestLegalPersonTypeBean
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.bean.RegiestSendGuide1Bean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.BottomDialog
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.login.databinding.FragmentRegiestGuide1Binding
import com.telnonor.viewmodel.RegiestViewModel
import kotlinx.android.synthetic.main.fragment_regiest_guide1.*
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own click listener for every clickable row and button, and as the RxTimer callback
 * for the check-code countdown.
 */
class RegiestGuideFragment1 : BaseFragment<FragmentRegiestGuide1Binding>(), View.OnClickListener, RxTimer.RxAction {

    /**
     * Koin supplies the view model, so the observers and the requests share one instance.
     */
    private val mViewModel: RegiestViewModel by viewModel()
    /**
     * Holds the current picker dialog, which is replaced each time showSelectDialog opens a new
     * one.
     */
    private var mSelectDialog: BottomDialog? = null
    /**
     * The type and nation ints stay 0 until a picker confirms a choice, and the next button treats
     * any value of 0 or less as not chosen.
     */
    private var enterpriseTypeInt = 0
    private var legalPersonTypeInt = 0
    private var legalPersonNationInt = 0
    /**
     * Stays null until the legal_person_six picker confirms, and the empty check on submit rejects
     * it until then.
     */
    private var regiestGuideTvLegalPersonSixStr: String? = null

    override fun getLayoutId() = R.layout.fragment_regiest_guide1

    /**
     * The timer is created before any click can reach onClick, and the observers are registered
     * here once, with this fragment as lifecycle owner.
     */
    override fun initData(rootView: View) {
        rxTimer = RxTimer()
        regiest_guide_rl_enterprise_type.setOnClickListener(this)
        regiest_guide_rl_legal_person_type.setOnClickListener(this)
        regiest_guide_rl_legal_person_six.setOnClickListener(this)
        regiest_guide_rl_legal_person_nation.setOnClickListener(this)
        regiest_tv_guide1_next.setOnClickListener(this)
        regiest_tv_get_check_code.setOnClickListener(this)
        managerData()
    }

    private fun managerData() {
        // Each list observer reduces the beans to display strings in server order, so the wheel
        // index of a pick matches the list position that is later stored as index + 1.
        mViewModel.regiestEnterpriseTypeLiveData.observe(this, object : IStateObserver<List<RegiestEnterpriseTypeBean>>(null) {
            override fun onDataChange(data: List<RegiestEnterpriseTypeBean>?) {
                val itemList = ArrayList<String>()
                data?.map {
                    itemList.add(it.name)
                }
                showSelectDialog("enterprise_type", itemList)
            }

            override fun onReload(v: View) {
            }
        })

        mViewModel.regiestLegalPersonTypeLiveData.observe(this, object : IStateObserver<List<RegiestLegalPersonTypeBean>>(null) {
            override fun onDataChange(data: List<RegiestLegalPersonTypeBean>?) {
                val itemList = ArrayList<String>()
                data?.map {
                    itemList.add(it.name)
                }
                showSelectDialog("legal_person_type", itemList)
            }

            override fun onReload(v: View) {
            }
        })

        // Nation beans supply their mzname field, not name, as the display text.
        mViewModel.regiestLegalPersonNationType.observe(this, object : IStateObserver<List<RegiestLegalPersonNationTypeeBean>>(null) {
            override fun onDataChange(data: List<RegiestLegalPersonNationTypeeBean>?) {
                val itemList = ArrayList<String>()
                data?.map {
                    itemList.add(it.mzname)
                }
                showSelectDialog("legal_person_nation", itemList)
            }

            override fun onReload(v: View) {
            }
        })

        // Only confirms success with a toast, and leaves the countdown to the timer.
        mViewModel.regiestLegalPersonCheckCodeData.observe(this, object : IStateObserver<RegiestNoResDataBean>(null) {
            override fun onDataChange(data: RegiestNoResDataBean?) {
                showToast("发送成功")
            }

            override fun onReload(v: View) {
            }
        })

        // On success, sends the event that switches to guide fragment 2, then stores verify and
        // idmd. If data is null, both are put as null.
        mViewModel.postRegiestGuide1Data.observe(this, object : IStateObserver<RegiestSendGuide1Bean>(null) {
            override fun onDataChange(data: RegiestSendGuide1Bean?) {
                showToast("提交成功")
                EventBusUtils.sendEvent(Event(EventAction.ACTION_REGIEST_SHOW_GUIDE_FRAGMENT2))
                SpUtils.put(Constants.SP_KEY_SEND_GUIDE_VERIFY_DATA, data?.verify)
                SpUtils.put(Constants.SP_KEY_SEND_GUIDE_IDMD_DATA, data?.idmd)
            }

            override fun onReload(v: View) {
            }
        })
    }

    /**
     * Dispatches on view id, so any view not matched here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.regiest_guide_rl_enterprise_type -> {
                if (mBinding != null) {
                    mViewModel.getEnterpriseTypeData()
                }
            }
            R.id.regiest_guide_rl_legal_person_type -> {
                if (mBinding != null) {
                    mViewModel.getLegalPersonTypeData()
                }
            }
            // This picker needs no network call and uses two fixed items built inline.
            R.id.regiest_guide_rl_legal_person_six -> {
                val itemList = ArrayList<String>()
                itemList.add("男")
                itemList.add("女")
                showSelectDialog("legal_person_six", itemList)
            }
            R.id.regiest_guide_rl_legal_person_nation -> {
                if (mBinding != null) {
                    mViewModel.getLegalPersonNationTypeData()
                }
            }
            // The number is checked before the clickType gate, so an invalid number shows a toast
            // even during a countdown.
            R.id.regiest_tv_get_check_code -> {
                val phoneNumber = regiest_et_legal_person_number.text.toString().trim()
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入法定代表人手机号")
                    return
                }
                // Only the minimum length is checked: a 10-digit entry is rejected, while 11
                // digits or more pass.
                if (phoneNumber.length < 11) {
                    showToast("请正确输入法定代表人手机号")
                    return
                }
                // clickType is false from the moment a request starts until action receives tick
                // 5, so repeated taps send nothing.
                if (!clickType) return
                // The timer starts before the request is sent, so the countdown runs even if the
                // request fails.
                rxTimer?.interval(0, 1000, this)
                clickType = false
                if (mBinding != null) {
                    val data = JSONObject()
                    data.put("mobile", phoneNumber)
                    mViewModel.getLegalPersonCheckCodeData(AESUtils.getMes(data))
                }
            }
            // The checks run in on-screen order and stop at the first failure, showing a single
            // toast each time.
            R.id.regiest_tv_guide1_next -> {
                if (enterpriseTypeInt <= 0) {
                    showToast("请选择企业类型")
                    return
                }
                if (legalPersonTypeInt <= 0) {
                    showToast("请选择法人类型")
                    return
                }
                val enterpriseName = regiest_et_company_name.text.toString().trim()
                if (TextUtils.isEmpty(enterpriseName)) {
                    showToast("请输入企业/组织名称")
                    return
                }
                val creditCode = regiest_et_credit_code.text.toString().trim()
                if (TextUtils.isEmpty(creditCode)) {
                    showToast("请输入统一社会信用代码")
                    return
                }
                // Like the ID card check below, this is a minimum length: 17 characters are
                // rejected, and 18 or more are accepted.
                if (creditCode.length < 18) {
                    showToast("请正确输入统一社会信用代码")
                    return
                }
                val legalPersonName = regiest_et_legal_person_name.text.toString().trim()
                if (TextUtils.isEmpty(legalPersonName)) {
                    showToast("请输入法定代表人姓名")
                    return
                }
                if (TextUtils.isEmpty(regiestGuideTvLegalPersonSixStr)) {
                    showToast("请选择法定代表人性别")
                    return
                }
                if (legalPersonNationInt <= 0) {
                    showToast("请选择法定代表人民族")
                    return
                }
                val legalPersonCard = regiest_et_legal_person_card.text.toString().trim()
                if (TextUtils.isEmpty(legalPersonCard)) {
                    showToast("请输入法定代表人身份证号")
                    return
                }
                if (legalPersonCard.length < 18) {
                    showToast("请正确输入法定代表人身份证号")
                    return
                }
                // The phone number is only checked for emptiness here, with no length check like
                // the one on the check-code button.
                val legalPersonNumber = regiest_et_legal_person_number.text.toString().trim()
                if (TextUtils.isEmpty(legalPersonNumber)) {
                    showToast("请输入法定代表人手机号")
                    return
                }
                val checkCode = regiest_et_guide1_check_code.text.toString().trim()
                if (TextUtils.isEmpty(checkCode)) {
                    showToast("请输入验证码")
                    return
                }
                if (checkCode.length < 6) {
                    showToast("请正确输入验证码")
                    return
                }
                // The JSON keys carry the 1-based type ints, the picked string from the
                // legal_person_six picker, and the trimmed text fields.
                val data = JSONObject()
                data.put("qy_cate", enterpriseTypeInt)
                data.put("fr_cate", legalPersonTypeInt)
                data.put("comp_std", creditCode)
                data.put("comp_name", enterpriseName)
                data.put("fddb_name", legalPersonName)
                data.put("fddb_mobile", legalPersonNumber)
                data.put("fddb_sex", regiestGuideTvLegalPersonSixStr)
                data.put("fddb_minzu", legalPersonNationInt)
                data.put("fddb_sfzh", legalPersonCard)
                data.put("fddb_yzm", checkCode)
                if (mBinding != null) {
                    // The JSON goes through AESUtils.getMes, as the check-code request does,
                    // before the view model posts it.
                    mViewModel.postRegiestGuide1Data(AESUtils.getMes(data))
                }
            }
        }
    }

    /**
     * Builds a fresh wheel view on each call. The type string decides which label and field the OK
     * button writes to.
     */
    private fun showSelectDialog(type: String, list: List<String>) {
        val mView = LayoutInflater.from(context).inflate(R.layout.item_regiest_select_dialog, null)
        val wv = mView.findViewById<WheelView>(R.id.item_regiest_select_dialog_wv)
        val tvCancle = mView.findViewById<TextView>(R.id.item_regiest_select_dialog_tv_cancle)
        val tvOk = mView.findViewById<TextView>(R.id.item_regiest_select_dialog_tv_ok)
        wv.setIsLoop(false)
        // The wheel starts at index 0 and does not loop, so confirming without scrolling picks the
        // first item.
        wv.setItems(list, 0)
        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Example: confirming the third enterprise type gives wvIndex 2, which is stored
                // as enterpriseTypeInt 3.
                val wvIndex = wv.selectedPosition
                val wvStr = wv.selectedItem
                // Type ids are stored 1-based; 0 means nothing selected yet
                if (type == "enterprise_type") {
                    regiest_guide_tv_enterprise_type.text = wvStr
                    enterpriseTypeInt = wvIndex + 1
                } else if (type == "legal_person_type") {
                    regiest_guide_tv_legal_person_type.text = wvStr
                    legalPersonTypeInt = wvIndex + 1
                } else if (type == "legal_person_six") {
                    regiest_guide_tv_legal_person_six.text = wvStr
                    regiestGuideTvLegalPersonSixStr = wvStr
                }  else if (type == "legal_person_nation") {
                    regiest_guide_tv_legal_person_nation.text = wvStr
                    legalPersonNationInt = wvIndex + 1
                }
                // Both buttons dismiss through the field rather than a local reference, so they
                // act on whichever dialog the field holds at click time.
                if (mSelectDialog != null) {
                    mSelectDialog!!.dismiss()
                }
            }
        })
        tvCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mSelectDialog != null) {
                    mSelectDialog!!.dismiss()
                }
            }
        })
        // If a picker is already on screen, this call returns here and the newly inflated view is
        // never shown.
        if (mSelectDialog != null && mSelectDialog!!.isShowing) return
        mSelectDialog = BottomDialog(context, R.style.ActionSheetDialogStyle)
        mSelectDialog?.setContentView(mView)
        mSelectDialog?.show()
    }

    /**
     * Set in initData. Left null, the safe calls would skip both starting and cancelling the
     * countdown.
     */
    private var rxTimer: RxTimer? = null
    /**
     * Gates check-code requests: it is true when idle and false while a countdown runs.
     */
    private var clickType = true

    // Five-second countdown on the check code button; clicks are allowed again when it ends
    override fun action(number: Long) {
        // Tick 0 shows 5, and tick 4 shows 1. Any other tick restores the original button text.
        if (0 <= number && 4 >= number) {
            regiest_tv_get_check_code.text = "倒计时" + (5 - number).toString()
        } else {
            regiest_tv_get_check_code.text = "获取验证码"
        }
        // Tick 5 both reopens the button and stops the timer, so no tick past 5 arrives from this
        // timer.
        if (5 == number.toInt()) {
            clickType = true
            rxTimer?.cancel()
        }
    }

    /**
     * Cancelling here keeps the timer from calling action on views after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxTimer?.cancel()
    }

    companion object {
        /**
         * Each call returns a new instance with no arguments, so all state starts at its defaults.
         */
        fun getInstance(): RegiestGuideFragment1 = RegiestGuideFragment1()
    }
}
