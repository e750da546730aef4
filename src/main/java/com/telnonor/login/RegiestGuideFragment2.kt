/*
 * Runs the second registration step, which collects the agent's mobile, name, ID card number,
 * password and check code. Tapping the check-code label validates the mobile, starts a countdown
 * through RxTimer and asks RegiestViewModel for a code. Tapping next validates every field, adds
 * two values read from SpUtils and submits them. Both payloads are a JSONObject passed through
 * AESUtils.getMes. A successful submission posts ACTION_REGIEST_SHOW_GUIDE_FRAGMENT3, so
 * RegiestActivity switches to step three.
 */
package com.telnonor.login

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.SpUtils
import com.telnonor.login.databinding.FragmentRegiestGuide2Binding
import com.telnonor.viewmodel.RegiestViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegiestGuideFragment2 : BaseFragment<FragmentRegiestGuide2Binding?>(), View.OnClickListener,
    RxTimer.RxAction {

    companion object {
        fun getInstance(): RegiestGuideFragment2 {
            return RegiestGuideFragment2()
        }
    }

    private var rxTimer: RxTimer? = null
    /**
     * Gates the check-code request. It is false from the moment a countdown starts until action
     * receives tick 5, so taps in between send nothing.
     */
    private var click_type = true
    private val mViewModel by viewModel<RegiestViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_regiest_guide2
    }

    /**
     * The observers use this fragment as lifecycle owner, so results arrive only while it is
     * active.
     */
    override fun initData(view: View) {
            rxTimer = RxTimer()
        requireView().findViewById<TextView>(R.id.regiest_tv_get_agent_check_code).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.regiest_tv_guide2_next).setOnClickListener(this)
        mViewModel.regiestLegalPersonCheckCodeData.observe(this,
            object : IStateObserver<RegiestNoResDataBean?>(null) {
                override fun onDataChange(data: RegiestNoResDataBean?) {
                    showToast("发送成功")
                }

                override fun onReload(v: View?) {}
            })
        mViewModel.postRegiestGuide2Data.observe(this, object : IStateObserver<RegiestNoResDataBean?>(null){
            override fun onDataChange(data: RegiestNoResDataBean?) {
                showToast("注册成功")
                // RegiestActivity's onEventBus answers this action by showing step three and
                // setting its type to 3.
                EventBusUtils.sendEvent(Event<Any>(EventAction.ACTION_REGIEST_SHOW_GUIDE_FRAGMENT3))
            }

            override fun onReload(v: View?) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.regiest_tv_get_agent_check_code ->            //获取验证码
            {
                val phone: String =
                    requireView().findViewById<EditText>(R.id.regiest_et_agent_number).text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入经办人手机号")
                    return
                }
                // Only a minimum length is checked: 10 characters are rejected, and 11 or more
                // pass.
                if (phone.length < 11) {
                    showToast("请正确输入经办人手机号")
                    return
                }
                // Validation comes before the gate, so a bad number never starts the countdown. A
                // tap during a countdown is dropped without a message.
                if (!click_type) return
                // The countdown starts before the request is sent, and it still starts when
                // mBinding is null and no request goes out.
                rxTimer?.interval(0, 1000, this)
                click_type = false
                if (mBinding != null) {
                    val jsonObject = JSONObject()
                    jsonObject.put("mobile", phone)
                    mViewModel.getLegalPersonCheckCodeData(AESUtils.getMes(jsonObject))
                }
            }
            // Fields are checked in screen order, and the first failure shows its toast and
            // returns, so nothing is sent until every check passes. For example, an 18-character
            // ID card with a 5-character password stops at the password check.
            R.id.regiest_tv_guide2_next ->            //注册
            {
                val agentName: String =
                    requireView().findViewById<EditText>(R.id.regiest_et_agent_name).text.toString().trim()
                if (TextUtils.isEmpty(agentName)) {
                    showToast("请输入经办人姓名")
                    return
                }
                val agentIdCard: String =
                    requireView().findViewById<EditText>(R.id.regiest_et_agent_id_card).text.toString().trim()
                if (TextUtils.isEmpty(agentIdCard)) {
                    showToast("请输入经办人身份证号")
                    return
                }
                if (agentIdCard.length < 18) {
                    showToast("请正确输入经办人身份证号")
                    return
                }
                val password: String =
                    requireView().findViewById<EditText>(R.id.regiest_et_guide2_password).text.toString().trim()
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码")
                    return
                }
                if (password.length < 6) {
                    showToast("请正确输入密码")
                    return
                }
                // Reads the same field as the check-code request, but here only emptiness is
                // checked, not the 11-character minimum.
                val agentMobile: String =
                    requireView().findViewById<EditText>(R.id.regiest_et_agent_number).text.toString().trim()
                if (TextUtils.isEmpty(agentMobile)) {
                    showToast("请输入经办人手机号")
                    return
                }
                val checkCode: String =
                    requireView().findViewById<EditText>(R.id.regiest_et_guide2_check_code).text.toString().trim()
                if (TextUtils.isEmpty(checkCode)) {
                    showToast("请输入验证码")
                    return
                }
                if (checkCode.length < 6) {
                    showToast("请正确输入验证码")
                    return
                }
                val jsonObject = JSONObject()
                jsonObject.put("jbr_name",agentName)
                jsonObject.put("jbr_sfzh",agentIdCard)
                jsonObject.put("password",password)
                jsonObject.put("jbr_mobile",agentMobile)
                jsonObject.put("yzm",checkCode)
                // Both values are read from SpUtils at submit time and are sent without
                // validation.
                jsonObject.put("verify",SpUtils.getString(Constants.SP_KEY_SEND_GUIDE_VERIFY_DATA))
                jsonObject.put("idmd",SpUtils.getString(Constants.SP_KEY_SEND_GUIDE_IDMD_DATA))
                if (mBinding != null) {
                    mViewModel.postRegiestGuide2Data(AESUtils.getMes(jsonObject))
                }
            }
        }
    }

    /**
     * Tick 0 shows the countdown text with 5 and tick 4 shows it with 1. Ticks outside 0..4
     * restore the default label. At tick 5, the label is already restored, the gate reopens and
     * the timer is cancelled.
     */
    override fun action(number: Long) {
        if (0L > number || 4 < number) {
            requireView().findViewById<TextView>(R.id.regiest_tv_get_agent_check_code).text = "获取验证码"
        } else {
            requireView().findViewById<TextView>(R.id.regiest_tv_get_agent_check_code).text = "倒计时" + (5 - number)
        }
        if (number.toInt() == 5) {
            click_type = true
            rxTimer?.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
            rxTimer?.cancel()
    }
}
