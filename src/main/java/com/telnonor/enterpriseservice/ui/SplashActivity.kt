/*
 * Runs the splash screen: it picks between the advert route and the guide route from a stored
 * flag, and waits for app data before leaving. When the flag is 1, initData requests the data at
 * once. Otherwise a non-cancelable privacy dialog must be accepted first, and its accept button
 * requests the data and starts the push and crash-report SDKs. The splashLiveData observer stores
 * the advert image address and two display flags, then starts a 2000 ms timer on success or on
 * error. When the timer fires, action navigates and finishes, and onDestroy cancels the timer.
 */
package com.telnonor.enterpriseservice.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.paging.ExperimentalPagingApi

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.ScreenUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.CentreDialog
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.bean.SplashBean
import com.telnonor.enterpriseservice.databinding.ActivitySplashBinding
import com.telnonor.enterpriseservice.viewmodel.SplashViewModel
import com.tencent.bugly.crashreport.CrashReport

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseVmActivity<ActivitySplashBinding>(),RxTimer.RxAction{

    /**
     * Resolved lazily from Koin on first use.
     */
    private val mViewModel:SplashViewModel by viewModel()

    override fun getLayoutId(): Int  = R.layout.activity_splash

    private var rxTimer: RxTimer?=null
    private var privacyPolicyDialog:CentreDialog?=null
    /**
     * The data observer writes this before it starts the timer, so action sees the value from the
     * latest response, or null if the response had none or an error came first.
     */
    private var advImgUrl:String?=null
    /**
     * Holds -1 until initData reads the stored value. Only 1 counts; any other value takes the
     * dialog path and later the guide route.
     */
    private var isFirstLogin = -1

    /**
     * Runs when the timer fires. The advert path is whatever advImgUrl holds at that moment and may
     * be null. The splash screen closes in both cases.
     */
    override fun action(number: Long) {
        // For example, a stored 1 opens the advert page with advImgUrl as its extra, while a
        // stored 0 or any other value opens the guide page with no extras.
        if(1 == isFirstLogin){
            //去广告页
            ARouter.getInstance()
                .build(Constants.PATH_ADVERTISING_ADVERTISING)
                .withString(Constants.PARAMETER_ADVERTISING_IV_PATH,advImgUrl)
                .navigation()
        }else{
            ARouter.getInstance()
                .build(Constants.PATH_ADVERTISING_GUIDE)
                .navigation()

        }

        this.finish()
    }

    @ExperimentalPagingApi
    override fun initData() {
        rxTimer = RxTimer()
        // The flag is only read here; this class never writes it.
        isFirstLogin = SpUtils.getInt(Constants.SP_KEY_IS_FIRST_LOGIN)
        if(1 == isFirstLogin){
            // On this path the data is requested without any user action, but only while the
            // binding is non-null.
            if (mBinding!=null){
                mViewModel.getAppData()
            }
        }else{
            showPrivacyPolicyDialog()
        }

        // The observer is registered after the request call. LiveData still delivers a value set
        // before registration once the activity is active, so onDataChange is not missed.
        mViewModel.splashLiveData.observe(this,object : IStateObserver<SplashBean>(null){
            override fun onDataChange(data: SplashBean?) {
                advImgUrl = data?.sp_adv_img
                // Warms Glide's disk cache with the image at full screen size; nothing is
                // preloaded when the address is null or empty.
                if(!TextUtils.isEmpty(data?.sp_adv_img)){
                    Glide.with(this@SplashActivity)
                        .load(advImgUrl)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .preload(ScreenUtils.getScreenWidth(this@SplashActivity), ScreenUtils.getScreenHeight(this@SplashActivity))
                }
                //保存
                SpUtils.put(Constants.SP_KEY_IS_SHOW_SERVER,data?.is_show)
                SpUtils.put(Constants.SP_KEY_USER_IS_SHOW_RZ,data?.is_show_rz)

                // The 2000 ms delay starts only after the response arrives, so the splash time is
                // the request time plus two seconds.
                rxTimer?.timer(2000,this@SplashActivity)
            }

            override fun onReload(v: View?) {
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // An error still leaves the splash screen after the same delay, with advImgUrl
                // unchanged from before.
                rxTimer?.timer(2000,this@SplashActivity)
            }
        })
    }

    private fun showPrivacyPolicyDialog() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_splash_dialog, null)

        val splash_dialog_tv_content = inflate.findViewById<TextView>(R.id.splash_dialog_tv_content)

        // The dialog text is five resource strings joined in order; only the second and fourth get
        // clickable spans.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.splash_dialog_content1))
        val spannableString = SpannableString(getString(R.string.splash_dialog_content2))
        val spannableString3 = SpannableString(getString(R.string.splash_dialog_content3))
        val spannableString4 = SpannableString(getString(R.string.splash_dialog_content4))
        val spannableString5 = SpannableString(getString(R.string.splash_dialog_content5))

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text appended at either end,
        // so the strings that follow stay plain.
        spannableString.setSpan(UserAgreementSpan(),0,spannableString.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString4.setSpan(PrivacyPolicySpan(),0,spannableString4.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(spannableString)
        spannableStringBuilder.append(spannableString3)
        spannableStringBuilder.append(spannableString4)
        spannableStringBuilder.append(spannableString5)
        splash_dialog_tv_content.text = spannableStringBuilder
        // LinkMovementMethod routes taps on the ClickableSpans to their onClick; without it the
        // spans would only be styled.
        splash_dialog_tv_content.movementMethod = LinkMovementMethod.getInstance()

        inflate.findViewById<TextView>(R.id.splash_dialog_tv_next).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // On this path, accepting the dialog is what requests the data, and the response
                // in turn starts the timer.
                if (mBinding!=null){
                    mViewModel.getAppData()
                }

                LoggerUtils.e("sdkfjvsdfsdf","1")
                JPushInterface.setDebugMode(false)
                JPushInterface.init(this@SplashActivity)
                val loginId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
                LoggerUtils.e("lsdkfsdlfsdfd",loginId)
                // Builds a single tag from the stored login id, which is set through JPush with
                // the callback below.
                val tagSet = setOf("alias_$loginId")

                JPushInterface.setTags(this@SplashActivity,tagSet,mAliasCallback)
                // Bugly starts only after acceptance, with its debug flag set to true.
                CrashReport.initCrashReport(this@SplashActivity, Constants.KEY_BUGLY, true);
                if (privacyPolicyDialog != null) {
                    // Only the dialog closes here; the activity stays open until action finishes
                    // it after the timer.
                    privacyPolicyDialog?.dismiss()
                }
            }
        })

        inflate.findViewById<TextView>(R.id.splash_dialog_tv_cancle).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (privacyPolicyDialog != null) {
                    privacyPolicyDialog?.dismiss()
                }
                finish()
                // finish alone would leave the process running; System.exit(0) ends it right
                // after.
                System.exit(0)
            }
        })

        // Returns before a second dialog is created while one is showing; the views inflated above
        // are then discarded.
        if (privacyPolicyDialog != null && privacyPolicyDialog!!.isShowing) {
            return
        }

        privacyPolicyDialog = CentreDialog(this,R.style.CenterDialogStyle)
        // The back key and outside taps cannot close the dialog, which leaves only the two
        // buttons.
        privacyPolicyDialog?.setCancelable(false)
        privacyPolicyDialog?.setContentView(inflate)
        privacyPolicyDialog?.show()
    }

    //别名
    private val mAliasCallback: TagAliasCallback = object : TagAliasCallback {
        // Only code 0 is handled, and only by logging; every other result code is ignored.
        override fun gotResult(code: Int, alias: String?, tags: Set<String>?) {
            when (code) {
                0 -> {
                    LoggerUtils.e("asdkfusfsdfd","1")
                }
            }
        }
    }

    /**
     * Styles the privacy-policy part of the dialog text and opens it in the in-app web view when
     * tapped.
     */
    private class PrivacyPolicySpan : ClickableSpan() {

        /**
         * Sets the colour, a white background and an underline directly without calling super, so
         * the TextView's own link colour is not applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#2163E0")
            ds.bgColor = Color.WHITE
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            //隐私政策
            ARouter.getInstance()
                .build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"隐私政策")
                .withString(Constants.PARAMETER_WEBVIEW_URL_PATH,"http://app.example/api/article/articleInfo?id=274")
                .navigation()
        }
    }

    /**
     * Styled the same as PrivacyPolicySpan; only the title and address passed to the web view
     * differ.
     */
    private class UserAgreementSpan : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#2163E0")
            ds.bgColor = Color.WHITE
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            //用户协议
            ARouter.getInstance()
                .build(Constants.PATH_WEB_VIEW)
                .withString(Constants.PARAMETER_WEBVIEW_NAME_PATH,"用户协议")
                .withString(Constants.PARAMETER_WEBVIEW_URL_PATH,"http://app.example/api/article/articleInfo?id=275")
                .navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls cancel only when initData has created the timer; rxTimer is still null otherwise.
        rxTimer?.let {
            it.cancel()
        }
    }
}
