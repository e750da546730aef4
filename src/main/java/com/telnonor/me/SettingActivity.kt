/*
 * Settings screen that shows the cache size and app version, and sends every row tap through the
 * single onClick. A tap either closes the screen, opens another routed screen, opens the web view
 * with a title and an address, checks for an upgrade, or opens a confirmation dialog.
 * showCenterLoginDialog builds that dialog for two cases: clearing the cache or removing the
 * stored account. A confirmed cache clear starts rxTimer, whose action callback later resets the
 * size label, and onDestroy cancels the timer. The dialog is kept in one field, so a second tap
 * while it is showing opens nothing new.
 */
package com.telnonor.me

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.CacheDataManager
import com.telnonor.common.utils.CheckUpdateUtils1
import com.telnonor.common.utils.PackageUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.CentreDialog
import com.telnonor.me.databinding.ActivityIdeaBinding

@Route(path = Constants.PATH_ME_SETTING)
class SettingActivity : BaseVmActivity<ActivityIdeaBinding>(),View.OnClickListener, RxTimer.RxAction {

    /**
     * Holds the last dialog created. The OK and cancel handlers dismiss whatever it holds when
     * they are clicked, and showCenterLoginDialog checks it before opening another dialog.
     */
    private var showCenterDialog : CentreDialog? = null
    /**
     * Created in initData and used only after a confirmed cache clear.
     */
    private var rxTimer: RxTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {
        rxTimer = RxTimer()
        findViewById<TextView>(R.id.setting_tv_cache_size).text = CacheDataManager.getTotalCacheSize(this)
        // The version label is "v" followed by what PackageUtils.versionName returns; the same
        // value is compared against the stored version when checking for updates.
        findViewById<TextView>(R.id.setting_tv_version).text = "v" + PackageUtils.versionName(this)

        findViewById<RelativeLayout>(R.id.setting_rl_update_pwd).setOnClickListener(this)
        findViewById<ImageView>(R.id.setting_iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.setting_rl_issue).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.setting_rl_idea).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.setting_rl_privacy_policy).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.setting_rl_cache).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.setting_rl_version).setOnClickListener(this)
        findViewById<Button>(R.id.setting_tv_cancle_account).setOnClickListener(this)
    }

    /**
     * One handler serves all eight views registered in initData. A null view gives a null id,
     * which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.setting_iv_back){
            finish()
        } else if (id == R.id.setting_rl_update_pwd){
            ARouter.getInstance().build(Constants.PATH_LOGIN_UPDATE_PASSWORD).navigation()
        } else if ( id == R.id.setting_rl_issue){
            // Both web-view routes pass a title and an address; this one passes an empty title.
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW).withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, "").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, "http://app.example/api/article/lists?cid=3").navigation()

        } else if ( id == R.id.setting_rl_idea){
            ARouter.getInstance().build(Constants.PATH_ME_IDEA).navigation()
        } else if (id == R.id.setting_rl_privacy_policy){
            ARouter.getInstance().build(Constants.PATH_WEB_VIEW).withString(Constants.PARAMETER_WEBVIEW_NAME_PATH, "隐私政策").withString(Constants.PARAMETER_WEBVIEW_URL_PATH, "http://app.example/api/article/articleInfo?id=274").navigation()
        }  else if (id == R.id.setting_rl_cache){
            //点击清理缓存
            showCenterLoginDialog("cache")

        } else if (id == R.id.setting_rl_version){
            //版本更新
            val needUpgrade = CheckUpdateUtils1.checkNeedUpgrade(PackageUtils.versionName(this), SpUtils.getString(Constants.SP_KEY_NET_APP_VERSION))
            // checkNeedUpgrade compares the installed version name with the version saved under
            // SP_KEY_NET_APP_VERSION. Only a false result gives feedback here; a true result does
            // nothing in this method.
            if (!needUpgrade) {
                showToast("当前是最新版本")
            }

        } else if (id == R.id.setting_tv_cancle_account){
            //注销账户
            showCenterLoginDialog("out")
        }
    }

    /**
     * The type "cache" selects the clear-cache prompt and action. Any other value, such as the
     * "out" passed for the account row, selects the account prompt and the clearing of the stored
     * login values.
     */
    private fun showCenterLoginDialog(type: String) {

        val contentView =
            LayoutInflater.from(this).inflate(R.layout.item_me_center_dialog, null)

        //提示内容
        val tvTittle = contentView.findViewById<TextView>(R.id.item_me_dialog_tv_content)
        if ("cache" == type) {
            tvTittle.text = "确定清除当前缓冲？"
        } else {
            tvTittle.text = "确定注销当前账号？"
        }

        val tvOk = contentView.findViewById<TextView>(R.id.item_me_dialog_tv_ok)
        val tvCancle = contentView.findViewById<TextView>(R.id.item_me_dialog_tv_cancle)

        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (showCenterDialog != null) {
                    showCenterDialog!!.dismiss()
                }
                // The dialog is dismissed first in both cases. A cache clear is followed by a
                // timer call of 5000 whose callback is action, and action writes "0M" to the size
                // label rather than measuring the cache again.
                if ("cache" == type) {
                    CacheDataManager.clearAllCache(this@SettingActivity)
                    rxTimer?.timer(5000,this@SettingActivity)
                } else {
                    // Overwrites the four login keys with empty strings, then closes this screen.
                    SpUtils.put(Constants.SP_KEY_LOGIN_ID, "")
                    SpUtils.put(Constants.SP_KEY_LOGIN_IMG, "")
                    SpUtils.put(Constants.SP_KEY_LOGIN_COMP_NAME, "")
                    SpUtils.put(Constants.SP_KEY_LOGIN_COMP_CODE, "")
                    finish()
                }
            }
        })
        tvCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //点击取消
                if (showCenterDialog != null) {
                    showCenterDialog!!.dismiss()
                }
            }
        })
        //已在显示则不再弹出
        if (showCenterDialog != null) {
            // By this point the content view and its listeners are already built. They are dropped
            // if a dialog is still showing, so only one dialog is open at a time.
            if (showCenterDialog!!.isShowing) {
                return
            }
        }
        //创建并显示dialog
        showCenterDialog = CentreDialog(
            this,
            R.style.CenterDialogStyle
        )
        showCenterDialog?.setContentView(contentView)
        showCenterDialog?.show()
    }

    /**
     * Called back by rxTimer after a cache clear. number is ignored, and the label is set to the
     * fixed text "0M".
     */
    override fun action(number: Long) {
        findViewById<TextView>(R.id.setting_tv_cache_size).text = "0M"
    }

    /**
     * Calls cancel on rxTimer after the base teardown; the ?. skips the call if initData never
     * created the timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxTimer?.cancel()
    }
}
