/*
 * Lets a signed-in user change their password by entering the old password, a new one and a
 * confirmation. When the OK button is tapped, the inputs are checked in order. The first failed
 * check shows a toast and stops. If all checks pass, the stored login id and both passwords go
 * into a JSON object, which passes through AESUtils.getMes to the view model's updatePasswordData
 * request. The observer registered in initData reacts to a successful result by showing a toast
 * and closing the screen.
 */
package com.telnonor.login

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.login.databinding.ActivityUpdatePasswordBinding
import com.telnonor.viewmodel.RegiestViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = Constants.PATH_LOGIN_UPDATE_PASSWORD)
class UpdatePasswordActivity : BaseVmActivity<ActivityUpdatePasswordBinding>(), View.OnClickListener {
    
    /**
     * The view model is injected by Koin, and both the request call and the observed
     * updatePasswordData result go through it.
     */
    private val mViewModel by viewModel<RegiestViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_update_password
    }

    override fun initData() {
        findViewById<FrameLayout>(R.id.update_password_fl_back).setOnClickListener(this)
        findViewById<Button>(R.id.update_password_check_tv_ok).setOnClickListener(this)

        // Registered before any click can send a request, so a result is never missed. Success
        // shows a toast and finishes the activity, returning to the previous screen.
        mViewModel.updatePasswordData.observe(this, object : IStateObserver<RegiestNoResDataBean>(null) {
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
            R.id.update_password_fl_back -> {
                finish()
            }
            R.id.update_password_check_tv_ok -> {
                // Trimming means an input of only spaces counts as empty and is rejected.
                val oldNumber = findViewById<EditText>(R.id.update_password_et_old_number).text.toString().trim()
                if (TextUtils.isEmpty(oldNumber)) {
                    showToast("旧密码不能为空")
                    return
                }
                val newNumber = findViewById<EditText>(R.id.update_password_et_new_number).text.toString().trim()
                if (TextUtils.isEmpty(newNumber)) {
                    showToast("新密码不能为空")
                    return
                }
                val okNumber = findViewById<EditText>(R.id.update_password_et_ok_number).text.toString().trim()
                if (TextUtils.isEmpty(okNumber)) {
                    showToast("确认密码不能为空")
                    return
                }
                // The comparison is made on the trimmed values, so "abc123 " and "abc123" count as
                // a match.
                if (newNumber != okNumber) {
                    showToast("新密码确认失败，请检测")
                    return
                }

                // The request is sent only when the view binding exists. If mBinding is null, the
                // tap does nothing after passing validation.
                mBinding?.let {
                    Log.e("sdklfjsdfsdf", "1")
                    val json = JSONObject()
                    // company_id is the value saved under the login id key in shared preferences.
                    json.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
                    json.put("old_password", oldNumber)
                    json.put("new_password", newNumber)

                    mViewModel.updatePasswordData(AESUtils.getMes(json))
                }
            }
        }
    }
}
