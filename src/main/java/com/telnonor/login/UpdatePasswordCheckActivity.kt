/*
 * Resets a password by phone verification, with no old password needed. The get-code button checks
 * the phone number, sends a code request and starts a 5-second countdown. During the countdown,
 * further taps on the button are ignored. The next button checks the phone, code, new password (at
 * least 6 characters) and confirmation. It then sends them through resetPasswordData. Two
 * observers give feedback: one for the code request and one that closes the screen after a
 * successful reset. The click_type flag and the timer are shared between onClick, action and
 * onDestroy.
 */
package com.telnonor.login

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.login.databinding.ActivityUpdatePasswordCheckBinding
import com.telnonor.viewmodel.RegiestViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

@Route(path = Constants.PATH_LOGIN_UPDATE_PASSWORD_CHECK)
class UpdatePasswordCheckActivity : BaseVmActivity<ActivityUpdatePasswordCheckBinding>(), View.OnClickListener, RxTimer.RxAction{

    /**
     * Created in initData and cancelled at the end of the countdown and in onDestroy.
     */
    private var rxTimer: RxTimer? = null
    /**
     * True while a new code may be requested. It is cleared when the countdown starts and set back
     * at tick 5.
     */
    private var click_type = true

    private val mViewModel by viewModel<RegiestViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_update_password_check
    }

    override fun initData() {
        rxTimer = RxTimer()
        findViewById<FrameLayout>(R.id.update_password_check_fl_back).setOnClickListener(this)
        findViewById<Button>(R.id.update_password_check_tv_next).setOnClickListener(this)
        findViewById<TextView>(R.id.update_password_check_tv_get_code).setOnClickListener(this)

        // Only shows a toast, because the countdown was already started when the button was
        // tapped.
        mViewModel.regiestLegalPersonCheckCodeData.observe(this, object : IStateObserver<RegiestNoResDataBean>(null) {
            override fun onDataChange(data: RegiestNoResDataBean?) {
                showToast("发送成功")
            }

            override fun onReload(v: View) {

            }
        })

        mViewModel.resetPasswordData.observe(this, object : IStateObserver<RegiestNoResDataBean>(null) {
            override fun onDataChange(data: RegiestNoResDataBean?) {
                showToast("更改成功")
                finish()
            }

            override fun onReload(v: View) {

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.update_password_check_fl_back -> {
                finish()
            }
            R.id.update_password_check_tv_get_code -> {
                val mobile = findViewById<EditText>(R.id.update_password_check_et_number).text.toString().trim()
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码不能为空")
                    return
                }

                // The format check runs only after the empty check, so each case shows its own
                // toast.
                if (!isPhone(mobile)) {
                    showToast("请填写正确手机号")
                    return
                }
                // Placed after validation, so an invalid number still gets its toast during a
                // countdown, while a valid one is silently ignored.
                if (!click_type) {
                    return
                }
                // The countdown starts before the request is sent, so it runs whatever the request
                // result is. This activity receives each tick through action.
                rxTimer?.interval(0, 1000, this)
                click_type = false

                mBinding?.let {
                    val json = JSONObject()
                    json.put("mobile", mobile)

                    mViewModel.getLegalPersonCheckCodeData(AESUtils.getMes(json))
                }
            }
            R.id.update_password_check_tv_next -> {
                val mobile = findViewById<EditText>(R.id.update_password_check_et_number).text.toString().trim()
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码不能为空")
                    return
                }
                val yzm = findViewById<EditText>(R.id.update_password_check_et_password).text.toString().trim()
                if (TextUtils.isEmpty(yzm)) {
                    showToast("验证码不能为空")
                    return
                }
                val newPassword = findViewById<EditText>(R.id.update_password_check_et_new_pwd).text.toString().trim()
                if (TextUtils.isEmpty(newPassword)) {
                    showToast("新密码不能为空")
                    return
                } else {
                    // Only the length is checked, so "12345" (5 characters) is rejected and
                    // "123456" is accepted.
                    if (6 > newPassword.length) {
                        showToast("请正确填写新密码")
                        return
                    }
                }
                val confirmPassword = findViewById<EditText>(R.id.update_password_check_tv_ok_pwd).text.toString().trim()
                if (TextUtils.isEmpty(confirmPassword)) {
                    showToast("确认密码不能为空")
                    return
                } else {
                    if (6 > confirmPassword.length) {
                        showToast("请正确填确认新密码")
                        return
                    }
                }
                if (newPassword != confirmPassword) {
                    showToast("新密码确认失败，请检测")
                    return
                }

                // As in the code request, nothing is sent if the binding is null.
                mBinding?.let {
                    val json = JSONObject()
                    json.put("password", newPassword)
                    json.put("yzm", yzm)
                    json.put("mobile", mobile)

                    mViewModel.resetPasswordData(AESUtils.getMes(json))
                }
            }
        }
    }

    /**
     * Accepts exactly 11 characters: a listed 3-digit prefix followed by 8 digits. For example,
     * "13812345678" matches, while "12812345678" fails because 12 is not a listed prefix.
     */
    fun isPhone(phone: String): Boolean {
        val regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])" + "|(18[0-9])|(19[8|9]))\\d{8}$"
        val p = Pattern.compile(regex);
        val m = p.matcher(phone);
        return m.matches();
    }

    // Ticks 0..4 show the remaining seconds; tick 5 re-enables the code button
    override fun action(number: Long) {
        // Trace: tick 0 shows 5 and tick 4 shows 1 (5 minus the tick). Tick 5 falls outside 0..4
        // and restores the button label.
        if (0 > number || 4 < number) {
            findViewById<TextView>(R.id.update_password_check_tv_get_code).setText("获取验证码")
        } else {
            findViewById<TextView>(R.id.update_password_check_tv_get_code).setText("倒计时" + (5 - number))
        }
        // Both the flag reset and the cancel happen on the same tick that restores the label, so
        // the button is usable again as soon as it reads normally.
        if (number.toInt() == 5) {
            click_type = true
            rxTimer?.cancel()
        }
    }

    /**
     * Cancelling here stops ticks from reaching action after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxTimer?.cancel()
    }
}
