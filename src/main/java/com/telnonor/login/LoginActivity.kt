/*
 * Login screen that checks the typed organisation code and password, passes them as JSON through
 * AESUtils.getMes to RegiestViewModel, and on a response stores the account fields in SpUtils,
 * posts two events and closes. initData wires the click listeners and subscribes to loginData.
 * onClick handles navigation to registration, password recovery and the user agreement page, and
 * it sends the login request. Sending the request shows a loading indicator, which onDataChange
 * and onRequestDataSuccess both dismiss.
 */
package com.telnonor.login

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.bean.LoginBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.login.databinding.ActivityLoginBinding
import com.telnonor.viewmodel.RegiestViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = Constants.PATH_LOGIN_LOGIN)
class LoginActivity : BaseVmActivity<ActivityLoginBinding>(), View.OnClickListener {

    /**
     * Injected through Koin; its loginData is observed in initData, and its getLoginData is called
     * from the login button.
     */
    private val mViewModel by viewModel<RegiestViewModel>()


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
        findViewById<TextView>(R.id.login_tv_regiest).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.login_fl_back).setOnClickListener(this)
        findViewById<Button>(R.id.login_tv_login).setOnClickListener(this)
        findViewById<TextView>(R.id.login_tv_get_password).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.login_ll_user_protocol).setOnClickListener(this)

        mBinding?.let {
            // The observer is registered only when mBinding is non-null, and it is tied to this
            // activity's lifecycle.
            mViewModel.loginData.observe(this@LoginActivity, object : IStateObserver<LoginBean>(null) {
                override fun onReload(v: View?) {

                }

                override fun onDataChange(data: LoginBean?) {
                    dismissLoading()
                    // On null data the id is stored as the text "null", because toString is called
                    // on a null value.
                    SpUtils.put(Constants.SP_KEY_LOGIN_ID, data?.id.toString())
                    SpUtils.put(Constants.SP_KEY_LOGIN_IMG, data?.touxiang)
                    SpUtils.put(Constants.SP_KEY_LOGIN_COMP_NAME, data?.comp_name)
                    SpUtils.put(Constants.SP_KEY_LOGIN_COMP_CODE, data?.comp_std)
                    LoggerUtils.e("sdlkfsdfsdfdsf", data?.is_rz.toString())
                    SpUtils.put(Constants.SP_KEY_AUTHENTICATION_TYPE, data?.is_rz)
                    EventBusUtils.sendEvent(Event(Constants.ACTION_CHECK_ME_FRAGMENT))
                    EventBusUtils.sendEvent(Event(Constants.ACTION_REFRESH_LOGIN_DATA))

                    finish()
                }

                override fun onRequestDataSuccess() {
                    super.onRequestDataSuccess()
                    dismissLoading()
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_tv_regiest -> {
                ARouter.getInstance()
                    .build(Constants.PATH_LOGIN_REGIEST)
                    .navigation()
                // Registration replaces this screen, while the password-recovery route below keeps
                // it on the back stack.
                finish()
            }
            R.id.login_tv_get_password -> {
                ARouter.getInstance()
                    .build(Constants.PATH_LOGIN_UPDATE_PASSWORD_CHECK)
                    .navigation()
            }
            R.id.login_ll_user_protocol -> {
                ARouter.getInstance()
                    .build(Constants.PATH_WEB_VIEW)
                    .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, "注册协议")
                    .withString(Constants.PARAMETER_WEBVIEW_URL_PATH, "http://app.example/api/article/articleInfo?id=275")
                    .navigation()
            }
            R.id.login_fl_back -> {
                finish()
            }
            R.id.login_tv_login -> {
                // Both fields are trimmed, so input made only of whitespace counts as empty.
                val orgCode = findViewById<EditText>(R.id.login_et_number).text.toString().trim()
                val password = findViewById<EditText>(R.id.login_et_password).text.toString().trim()

                // Checks run in order and stop at the first failure with one toast: empty code,
                // empty password, code under 18 characters, then password under 6. For example, a
                // 17-character code with a 5-character password reports only the code.
                if (TextUtils.isEmpty(orgCode)) {
                    showToast("请填写企业机构代码")
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请填写密码")
                    return
                }
                if (orgCode.length < 18) {
                    showToast("请正确填写企业机构代码")
                    return
                }
                if (password.length < 6) {
                    showToast("请正确填写密码")
                    return
                }
                // The payload carries the keys comp_std and password; the JSON goes through
                // AESUtils.getMes, and the resulting string is what getLoginData receives.
                val json = JSONObject()
                json.put("comp_std", orgCode)
                json.put("password", password)

                // Loading and the request happen only when mBinding is non-null, the same guard as
                // the one around the observer.
                mBinding?.let {
                    showLoading()
                    mViewModel.getLoginData(AESUtils.getMes(json))
                }
            }
        }
    }

}
