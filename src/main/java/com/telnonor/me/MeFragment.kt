/*
 * Shows the account screen and switches between a logged-out panel and a logged-in scroll view,
 * depending on the login id stored in SpUtils. showView reads that id, toggles the panels and asks
 * CompanyInfoViewModel for company info; the observer registered in initData then fills in the
 * avatar, name and certification label. The same refresh runs from initData, onResume and two
 * sticky EventBus actions. Changing the avatar is a chain: header click, openPic, the picture
 * selector, the launcher callback uploading the file, then the ideaMorePicData observer posting
 * the returned URL through postHeaderImgData. A shared confirm dialog handles both clearing the
 * cache and logging out.
 */
package com.telnonor.me

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.bean.CompanyInfoPicBean
import com.telnonor.bean.PersonCheckCOdeDataBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.CacheDataManager
import com.telnonor.common.utils.CheckUpdateUtils1
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.PackageUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.CentreDialog
import com.telnonor.common.widget.GlideEngine
import com.telnonor.me.databinding.FragmentMeBinding
import com.telnonor.viewmodel.CompanyInfoViewModel
import java.io.File
import java.util.Objects
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing View.OnClickListener lets one onClick dispatch every row wired in initData, and
 * implementing RxTimer.RxAction lets the timer started after a cache clear call back into action.
 */
class MeFragment : BaseFragment<FragmentMeBinding>(), View.OnClickListener, RxTimer.RxAction {

    /**
     * Set in initData and passed by openPic to forResult, so it is still null if openPic runs
     * before initData.
     */
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    /**
     * Created in initData, started by the cache confirm button, and cancelled in onDestroy.
     */
    private var rxTimer: RxTimer? = null
    /**
     * Holds the last dialog built by showCenterLoginDialog; both dialog buttons dismiss it, and a
     * new one is not built while it is still showing.
     */
    private var showCenterDialog: CentreDialog? = null
    /**
     * Resolved lazily through Koin; initData observes its three LiveData streams.
     */
    private val mViewModel: CompanyInfoViewModel by viewModel()
    /**
     * Every showView run overwrites this from preferences, and logout sets it to "". An empty
     * value routes the setting, collect and subscription rows to login, and the value is sent as
     * company_id in every request built here.
     */
    var loginId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_me

    /**
     * Re-runs showView so that coming back from the login or settings screens reflects the stored
     * login state.
     */
    override fun onResume() {
        super.onResume()
        showView()
    }

    /**
     * Registers the result launcher first, because registerForActivityResult must be called before
     * the fragment reaches STARTED. showView may request company info before the observer below is
     * attached; LiveData still hands the latest value to the observer once it is attached.
     */
    override fun initData(view: View) {
        launcherResult = createActivityResultLauncher()
        showView()
        rxTimer = RxTimer()
        // A null binding returns before any observer or click listener is attached, which leaves
        // the whole screen inert.
        if (mBinding == null) return
        // Renders a company info response: the avatar URL touxiang, the company name, and one of
        // two label texts chosen by is_rz.
        mViewModel.companyInfoData.observe(this, object : IStateObserver<CompanyInfoBean?>(null) {
            override fun onDataChange(data: CompanyInfoBean?) {
                // A detached fragment skips the image load; a null or failing touxiang URL shows
                // the launcher icon, both while loading and on error.
                context?.let {
                    Glide.with(it)
                        .load(data?.touxiang)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.ic_launcher_round)
                        .placeholder(R.mipmap.ic_launcher_round)
                        .transform(CircleCrop())
                        .into(requireView().findViewById<ImageView>(R.id.me_fragment_iv_header))
                }
                requireView().findViewById<TextView>(R.id.me_fragment_tv_shop_name).text =
                    data?.comp_name
                // Only is_rz == 1 selects the first label; 0, any other value or a null response
                // all select the second one.
                if (data?.is_rz == 1) {
                    LoggerUtils.e("askdjfsdfsdfdsf", "1")
                    requireView().findViewById<TextView>(R.id.me_fragment_tv_head_authentication_type).text =
                        "企业已认证"
                } else {
                    LoggerUtils.e("askdjfsdfsdfdsf", "2")
                    requireView().findViewById<TextView>(R.id.me_fragment_tv_head_authentication_type).text =
                        "企业未认证"
                }

            }

            // Left empty, so a failed request is not retried from here.
            override fun onReload(v: View?) {

            }
        })

        // btn head authentication
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_authentication)
            .setOnClickListener(this)
        // btn information issue
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_issue).setOnClickListener(this)
        // btn feedback idea
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_idea).setOnClickListener(this)
        // btn privacy policy
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_privacy_policy)
            .setOnClickListener(this)
        // btn clear cache
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_cache).setOnClickListener(this)
        // btn APP version code
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_version).setOnClickListener(this)
        // btn setting
        requireView().findViewById<ImageView>(R.id.me_iv_setting).setOnClickListener(this)
        // btn out login
        requireView().findViewById<Button>(R.id.me_fragment_tv_out_login).setOnClickListener(this)
        // btn about
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_about).setOnClickListener(this)
        // btn authentication
        requireView().findViewById<LinearLayout>(R.id.me_fragment_ll_head_authentication_type)
            .setOnClickListener(this)

        // header img click
        requireView().findViewById<ImageView>(R.id.me_fragment_iv_header).setOnClickListener(this)
        // enterprise item click
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_code).setOnClickListener(this)
        // identity card pic
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_pic).setOnClickListener(this)
        // comment
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_comment).setOnClickListener(this)
        // collect
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_collect).setOnClickListener(this)
        // Subscription management
        requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_subscription)
            .setOnClickListener(this)

        // show cache
        requireView().findViewById<TextView>(R.id.me_fragment_iv_cache_size).text =
            CacheDataManager.getTotalCacheSize(context)
        // show version code
        requireView().findViewById<TextView>(R.id.me_fragment_iv_version_code).text =
            context?.let { "v" + PackageUtils.versionName(it) }
        // login btn click
        requireView().findViewById<Button>(R.id.me_tv_login).setOnClickListener(this)


        // *** Data observe event
        mViewModel.ideaMorePicData.observe(this, object : IStateObserver<CompanyInfoPicBean?>(null) {
            // Second step of the avatar change: once the upload returns a URL, sends company_id
            // and touxiang, encrypted by AESUtils.getMes, as the new header image.
            override fun onDataChange(data: CompanyInfoPicBean?) {
                val j = JSONObject()
                // loginId is read from preferences in showView, so this is the company that was
                // logged in when the screen was last refreshed.
                j.put("company_id", loginId)
                // With Android's org.json, put with a null value removes the key, so a null url
                // (or a null loginId above) leaves that field out of the payload instead of
                // sending null.
                j.put("touxiang", data?.url)
                LoggerUtils.e("sdfsdkfsdfdsf", "3")
                // The upload response is dropped, and the header is not updated on the server,
                // when the binding is gone.
                if (mBinding == null) return
                LoggerUtils.e("sdfsdkfsdfdsf", "4")
                mViewModel.postHeaderImgData(AESUtils.getMes(j))
            }

            override fun onReload(v: View?) {}
        })

        // Shows the success toast on any delivered value, because the body never looks at data.
        mViewModel.postHeaderImgData.observe(this, object : IStateObserver<PersonCheckCOdeDataBean?>(null) {
            override fun onDataChange(data: PersonCheckCOdeDataBean?) {
                showToast("更改成功")
            }

            override fun onReload(v: View?) {}
        })
    }


    /**
     * Display data
     */
    private fun showView() {
        // Every requireView call below throws IllegalStateException when no view exists, so
        // showView may only run while the fragment's view is alive.
        loginId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        // ARouter's TextUtils.isEmpty treats both null and "" as empty, so a missing key and a
        // logged-out "" both lead to the logged-out layout.
        if (TextUtils.isEmpty(loginId)) {
            // Logged-out state: a placeholder company name, the logout button and the logged-in
            // scroll view hidden, the no-login panel shown, and the second certification label.
            requireView().findViewById<TextView>(R.id.me_fragment_tv_shop_name).text = "公司名称"
            requireView().findViewById<Button>(R.id.me_fragment_tv_out_login).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.me_ll_no_login).visibility = View.VISIBLE
            requireView().findViewById<NestedScrollView>(R.id.me_nes_login).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.me_fragment_tv_head_authentication_type).text =
                "企业未认证"
        } else {
            // Logged-in state: shows the scroll view and logout button, then requests company
            // info; the result comes back through the companyInfoData observer in initData.
            requireView().findViewById<LinearLayout>(R.id.me_ll_no_login).visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.me_nes_login).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.me_fragment_tv_out_login).visibility = View.VISIBLE
            val j = JSONObject()
            j.put("company_id", loginId)
            // The request is skipped while the binding is null, so the name and avatar keep their
            // previous values.
            if (mBinding != null) {
                mViewModel.getCompanytInfoData(AESUtils.getMes(j))
            }
        }
        // show/no show
        if (SpUtils.getBoolean(Constants.SP_KEY_USER_IS_SHOW_RZ, false)) {
            requireView().findViewById<LinearLayout>(R.id.me_fragment_ll_head_authentication_type).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_authentication).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.me_fragment_ll_head_authentication_type).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.me_fragment_rl_authentication).visibility = View.GONE
        }
    }

    /**
     * Each access to instance builds a new MeFragment, so callers never share one fragment.
     */
    companion object {
        val instance: MeFragment
            get() = MeFragment()
    }

    /**
     * Sticky delivery means the last posted event also reaches this subscriber when it registers;
     * MAIN delivery lets showView touch views directly. Both actions handled here trigger the same
     * refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>) {
        if (android.text.TextUtils.equals(Constants.ACTION_REFRESH_LOGIN_DATA, event.action)) {
            showView()
        }
        if (android.text.TextUtils.equals(Constants.ACTION_REFRESH_ME_FRAGMENT, event.action)) {
            showView()
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or any unlisted id falls into the empty
     * else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.me_fragment_rl_authentication, R.id.me_fragment_ll_head_authentication_type -> {
                // The stored type defaults to -1 when missing. Only 1 counts as certified and just
                // shows a toast; for example -1 or 0 both open the company authentication page.
                val authType: Int = SpUtils.getInt(Constants.SP_KEY_AUTHENTICATION_TYPE, -1)
                LoggerUtils.e("sdflksdfsdfsdf", authType.toString())
                if (authType == 1) {
                    showToast("已认证")
                    return
                }
                ARouter.getInstance()
                    .build(Constants.PATH_ME_COMPANY)
                    .navigation()
            }
            // Opens the shared web view route with an empty title and a fixed article list URL.
            R.id.me_fragment_rl_issue -> {
                ARouter.getInstance()
                    .build(Constants.PATH_WEB_VIEW)
                    .withString(
                        Constants.PARAMETER_WEBVIEW_NAME_PATH,
                        ""
                    )
                    .withString(
                        Constants.PARAMETER_WEBVIEW_URL_PATH,
                        "http://portal.example/api/article/lists?cid=3"
                    )
                    .navigation()
            }
            R.id.me_fragment_rl_idea -> {
                ARouter.getInstance()
                    .build(Constants.PATH_ME_IDEA)
                    .navigation()
            }
            // Settings need a login: with an empty loginId, the login screen opens instead.
            R.id.me_iv_setting -> {
                if (TextUtils.isEmpty(loginId)) {
                    ARouter.getInstance()
                        .build(Constants.PATH_LOGIN_LOGIN)
                        .navigation()
                }else {
                 ARouter.getInstance()
                     .build(Constants.PATH_ME_SETTING)
                     .navigation()
                }
            }
            R.id.me_tv_login -> {
                LoggerUtils.e("sdfkjsdfsdfd", "1")
                ARouter.getInstance()
                    .build(Constants.PATH_LOGIN_LOGIN)
                    .navigation()
            }
            R.id.me_fragment_rl_cache -> {
                showCenterLoginDialog("cache")
            }
            // Compares the installed versionName with the server version stored in preferences.
            // The toast appears only when checkNeedUpgrade returns false; this branch does nothing
            // else.
            R.id.me_fragment_rl_version -> {
                context?.let {
                    if (!CheckUpdateUtils1.checkNeedUpgrade(PackageUtils.versionName(it), SpUtils.getString(
                            Constants.SP_KEY_NET_APP_VERSION))) {
                        showToast("当前是最新版本")
                        return@let
                    }
                }
            }
            R.id.me_fragment_rl_about -> {
                ARouter.getInstance()
                    .build(Constants.PATH_ME_ABOUT)
                    .navigation()
            }
            // Logging out goes through the confirm dialog, and the stored login data is cleared
            // only when OK is pressed.
            R.id.me_fragment_tv_out_login -> {
                showCenterLoginDialog("out")
            }
            R.id.me_fragment_rl_privacy_policy -> {
                ARouter.getInstance()
                    .build(Constants.PATH_WEB_VIEW)
                    .withString(
                        Constants.PARAMETER_WEBVIEW_NAME_PATH,
                        "隐私政策")
                    .withString(
                        Constants.PARAMETER_WEBVIEW_URL_PATH,
                        "http://portal.example/api/article/articleInfo?id=274")
                    .navigation()
            }
            // Starts the avatar change flow handled by openPic and the launcher callback.
            R.id.me_fragment_iv_header -> {
                LoggerUtils.e("sadfkjsdfsdfsdf", "1")
                openPic()
            }
            R.id.me_fragment_rl_code -> {
                ARouter.getInstance()
                    .build(Constants.PATH_ENT_CODE)
                    .navigation()
            }
            R.id.me_fragment_rl_pic -> {
                ARouter.getInstance()
                    .build(Constants.PATH_ID_PIC)
                    .navigation()
            }
            R.id.me_fragment_rl_comment -> {
                ARouter.getInstance()
                    .build(Constants.PATH_COMMENT)
                    .navigation()
            }
            // Needs a login; the loginId is placed in the collect page's query string as
            // company_id.
            R.id.me_fragment_rl_collect -> {
                if (TextUtils.isEmpty(loginId)) {
                    ARouter.getInstance()
                        .build(Constants.PATH_LOGIN_LOGIN)
                        .navigation()
                }else {
                  ARouter.getInstance()
                      .build(Constants.PATH_WEB_VIEW)
                      .withString(
                          Constants.PARAMETER_WEBVIEW_NAME_PATH,
                          "")
                      .withString(
                          Constants.PARAMETER_WEBVIEW_URL_PATH,
                          "http://portal.example/api/company/myCollect?company_id=${loginId}")
                      .navigation()
                }

            }
            // Same login check as collect, but for the subscription page URL.
            R.id.me_fragment_rl_subscription -> {
                if (TextUtils.isEmpty(loginId)) {
                    ARouter.getInstance()
                        .build(Constants.PATH_LOGIN_LOGIN)
                        .navigation()
                }else {
                  ARouter.getInstance()
                      .build(Constants.PATH_WEB_VIEW)
                      .withString(
                          Constants.PARAMETER_WEBVIEW_NAME_PATH,
                          "")
                      .withString(
                          Constants.PARAMETER_WEBVIEW_URL_PATH,
                          "http://portal.example/api/company/mySubscribe?company_id=${loginId}")
                      .navigation()
                }
            }
            else -> { }
        }
    }

    /**
     * camera/photos
     */
    private fun openPic() {
        // Does nothing without a context. Opens an image-only gallery that allows one to nine
        // picks, with camera and compression on and cropping off. Because of isCompress(true), the
        // callback reads each item's compressPath, and the result is delivered to launcherResult.
        context?.let { c ->
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
                .isMaxSelectEnabledMask(false)
                .setCaptureLoadingColor(ContextCompat.getColor(c, R.color.me_color_blue))
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(PictureMimeType.JPEG)
                .isEnableCrop(false)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .isCropDragSmoothToCenter(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(launcherResult)

        }
    }

    /**
     * check on back result img
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                // Only RESULT_OK is handled; a cancel leaves the avatar untouched. The first
                // selected item's compressed file is shown locally as the new circular avatar and
                // then uploaded; the URL the server returns arrives in the ideaMorePicData
                // observer.
                override fun onActivityResult(result: ActivityResult) {
                    LoggerUtils.e("sdfsdkfsdfdsf", "1")
                    if (result.resultCode == Activity.RESULT_OK) {
                        LoggerUtils.e("sdfsdkfsdfdsf", "2")
                        val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(result.data)
                        // Stays empty when the selector returns a null or empty list.
                        var path = ""
                        if (selectList != null && selectList.size > 0) {
                            for (localMedia in selectList) {
                                path = selectList[0].compressPath
                            }
                        }
                        Glide.with(this@MeFragment)
                            .load(path)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.ic_launcher_round)
                            .placeholder(R.mipmap.ic_launcher_round)
                            .transform(CircleCrop())
                            .into(requireView().findViewById<ImageView>(R.id.me_fragment_iv_header))

                        val mFile = File(path)
                        // The request body is built from the file itself, so its bytes are read
                        // from disk when the upload is sent, not here.
                        val requestBody: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), mFile)
                        val parts = ArrayList<MultipartBody.Part>()
                        // The server receives the image under the multipart field name "file[]",
                        // with the local file name.
                        parts.add(MultipartBody.Part.createFormData("file[]", mFile.name, requestBody))
                        val j = JSONObject()
                        j.put("company_id", loginId)

                        LoggerUtils.e("sdfsdkfsdfdsf", "3")
                        // The upload is skipped when the binding is gone, though the local preview
                        // above has already been applied.
                        if (mBinding == null) return
                        LoggerUtils.e("sdfsdkfsdfdsf", "4")
                        mViewModel.postIdeaMorePicData(parts)
                    }
                }
            })

    /**
     Clear cache or Logout Dialog
     */
    private fun showCenterLoginDialog(type: String) {
        // Any type other than "cache" is treated as logout, for both the message text and the OK
        // action. The view and listeners are built before the showing check, so a call made while
        // a dialog is open builds them and then discards them.
        val inflater = LayoutInflater.from(requireContext())
        // Introduce custom layout
        val inflate = inflater.inflate(R.layout.item_me_center_dialog, null)
        val mTvContent = inflate.findViewById<TextView>(R.id.item_me_dialog_tv_content)
        if (type == "cache") {
            mTvContent.text = "确定清除当前缓冲？"
        } else {
            mTvContent.text = "确定退出当前账号？"
        }
        // btn Confirm click
        val mTvOk = inflate.findViewById<TextView>(R.id.item_me_dialog_tv_ok)
        mTvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showCenterDialog?.dismiss()
                // Clears the cache, then schedules action in 5000 ms, which writes a fixed "0M"
                // label instead of measuring the cache again.
                if (type == "cache") {
                    CacheDataManager.clearAllCache(context)
                    rxTimer?.timer(5000, this@MeFragment)
                } else {
                    //  Clear login data and update required Ui
                    SpUtils.put(Constants.SP_KEY_LOGIN_ID, "")
                    SpUtils.put(Constants.SP_KEY_LOGIN_IMG, "")
                    SpUtils.put(Constants.SP_KEY_LOGIN_COMP_NAME, "")
                    SpUtils.put(Constants.SP_KEY_LOGIN_COMP_CODE, "")
                    // With loginId empty, the settings, collect and subscription rows route to
                    // login at once, without waiting for showView to read preferences again.
                    loginId = ""
                    requireView().findViewById<Button>(R.id.me_fragment_tv_out_login).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.me_ll_no_login).visibility = View.VISIBLE
                    requireView().findViewById<NestedScrollView>(R.id.me_nes_login).visibility = View.GONE
                }
            }
        })
        // btn Cancel click
        val mTvCancle = inflate.findViewById<TextView>(R.id.item_me_dialog_tv_cancle)
        mTvCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showCenterDialog?.dismiss()
            }
        })

        // show
        if (showCenterDialog != null && showCenterDialog?.isShowing == true) {
            return
        }
        // A detached fragment has no context, which leaves showCenterDialog null, so nothing is
        // shown.
        showCenterDialog =
            context?.let { CentreDialog(it, R.style.CenterDialogStyle) }
        showCenterDialog?.setContentView(inflate)
        showCenterDialog?.show()
    }

    /**
     * Timer Clear cache
     */
    override fun action(number: Long) {
        // Called by rxTimer after the cache clear; the number argument is ignored.
        requireView().findViewById<TextView>(R.id.me_fragment_iv_cache_size).text = "0M"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so that a pending cache label update does not run after the fragment
        // is destroyed.
        rxTimer?.cancel()
    }

    override fun regEvent(): Boolean = true
}
