/*
 * Drives one step of company authentication: it loads the legal representative's details, sends an
 * SMS code with a five-second countdown, picks one image, uploads it, and then submits the
 * authentication request. initData wires the click listeners and registers the LiveData observers
 * that make up the chain. Pressing OK uploads the image through postIdeaMorePicData, its observer
 * builds the authentication payload and calls postAuthenticationData, and that observer stores the
 * result and posts the events. The shared state is path, set by the picker callback, and phone and
 * legalPersonIdcard, filled from the company info response, along with date, which comes from
 * shared preferences. The result launcher has to exist before openPic runs, because openPic hands
 * it to forResult.
 */
package com.telnonor.me

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.GlideEngine
import com.telnonor.me.databinding.FragmentAddCompanyMessageBinding
import com.telnonor.viewmodel.CompanyInfoViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements RxTimer.RxAction so that the same instance receives the countdown ticks started from
 * the get-code button.
 */
class AddCompanyMessageFragment : BaseFragment<FragmentAddCompanyMessageBinding>(), View.OnClickListener
    , RxTimer.RxAction {
    companion object{
        fun getInstance() : AddCompanyMessageFragment{
            return AddCompanyMessageFragment()
        }
    }
    // Holds the compressed path of the chosen image, set only by the picker result callback. It
    // stays null until an image is picked, and OK refuses to submit while it is empty.
    private var path : String ?= null
    // Assigned once in initData. openPic passes it to the picture selector so the selection comes
    // back to the callback built below.
    private var launcherResult: ActivityResultLauncher<Intent>? = null
    val mViewModel by viewModel<CompanyInfoViewModel>()
    // Gates the get-code button: false while a countdown is running, set back to true by action
    // when the tick number reaches 5.
    private var clickType = true
    // Cached from the company info response and sent as fddb_sfzh in the authentication payload.
    var legalPersonIdcard : String ?= null
    var date : String ?= null
    // Cached from the company info response for the authentication payload. The click handlers
    // read the displayed label instead of this field.
    var phone : String ?= null
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_company_message
    }

    private var rxTimer: RxTimer? = null
    override fun initData(view: View) {
        rxTimer = RxTimer()
        // Registering here, when the view is first set up, gives openPic a launcher to pass on. It
        // also ties the result callback to this fragment.
        launcherResult = createActivityResultLauncher()
        requireView().findViewById<LinearLayout>(R.id.me_add_company_message_update_photo).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_company_message_tv_get_code).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.add_company_message_tv_ok).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.me_add_company_message_iv_back).setOnClickListener(this)
        date = SpUtils.getString(Constants.SP_KEY_REGIEST_TIME)
        // loginId is used for the info request and is also captured by the upload observer below,
        // which uses it as company_id in the authentication payload.
        val loginId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        val jo = JSONObject()
        jo.put("company_id",loginId)
        if (mBinding != null) {
            mViewModel.getCompanytInfoData(AESUtils.getMes(jo))
        }
        mBinding?.apply {
            // Fills the three legal representative labels and caches the ID card and mobile
            // number. Null data leaves the labels with null text and the cached fields null.
            mViewModel.companyInfoData.observe(this@AddCompanyMessageFragment,object: IStateObserver<CompanyInfoBean>(null){
                override fun onDataChange(data: CompanyInfoBean?) {
                    legalPersonIdcard = data?.fddb_sfzh
                    requireView().findViewById<TextView>(R.id.add_company_message_tv_legal_person_name).text = data?.fddb_name
                    requireView().findViewById<TextView>(R.id.add_company_message_tv_legal_person_card).text = data?.fddb_sfzh
                    requireView().findViewById<TextView>(R.id.add_company_message_tv_legal_person_phone).text = data?.fddb_mobile
                    phone = data?.fddb_mobile
                }

                override fun onReload(v: View?) {}
            })
            mViewModel.getPersonCheckCodeData.observe(this@AddCompanyMessageFragment,object: IStateObserver<PersonCheckCOdeDataBean>(null){
                override fun onDataChange(data: PersonCheckCOdeDataBean?) {
                    showToast("获取验证码成功")
                }

                override fun onReload(v: View?) {}
            })
            // Runs when the image upload returns and chains straight into authentication. The
            // verification code is read at this moment, so an edit made between the OK click and
            // the upload response is the value that gets sent.
            mViewModel.ideaMorePicData.observe(this@AddCompanyMessageFragment,object: IStateObserver<CompanyInfoPicBean>(null){
                override fun onDataChange(data: CompanyInfoPicBean?) {
                    if (mBinding != null) {
                        val code = requireView().findViewById<EditText>(R.id.add_company_message_et_check_code).text.toString().trim()
                        val jo = JSONObject()
                        jo.put("yyzz_img",data?.url)
                        jo.put("fddb_mobile",phone)
                        jo.put("fddb_yzm",code)
                        jo.put("company_id",loginId)
                        jo.put("chenglirqi",date)
                        jo.put("fddb_sfzh",legalPersonIdcard)
                        // The payload is encrypted as a whole via AESUtils.getMes before posting,
                        // just as every other request in this class is.
                        mViewModel.postAuthenticationData(AESUtils.getMes(jo))
                    }
                }

                override fun onReload(v: View?) {}
            })
            // On success this stores authentication type 1. It sends a plain event that ends the
            // add-company flow and a sticky refresh event, so a page that subscribes later still
            // receives it.
            mViewModel.postAuthenticationData.observe(this@AddCompanyMessageFragment,object: IStateObserver<PersonCheckCOdeDataBean>(null){
                override fun onDataChange(data: PersonCheckCOdeDataBean?) {
                    if (mBinding != null) {
                        showToast("认证成功")
                        SpUtils.put(Constants.SP_KEY_AUTHENTICATION_TYPE,1)
                        EventBusUtils.sendEvent(Event(Constants.ACTION_ADD_COMPANY_FINISH))
                        EventBusUtils.sendStickyEvent(Event(Constants.ACTION_REFRESH_ME_FRAGMENT))
                    }
                }

                override fun onReload(v: View?) {}
            })
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.me_add_company_message_update_photo -> {
                openPic()
            }
            R.id.me_add_company_message_iv_back -> {
                EventBusUtils.sendEvent(Event(Constants.ACTION_CHECK_ADD_COMPANY_FRAGMENT))
            }
            R.id.add_company_message_tv_get_code -> {
                // A second tap during the countdown is ignored.
                if (!clickType){
                    return
                }
                // The countdown starts and the button locks before the phone check. With an empty
                // phone label the button still locks for the countdown, but no code request is
                // sent.
                rxTimer?.interval(0,1000,this)
                clickType = false
                // The number comes from the displayed label filled by the info observer, not from
                // the cached phone field.
                val phone = requireView().findViewById<TextView>(R.id.add_company_message_tv_legal_person_phone).text.toString().trim()
                if (phone == ""){
                    return
                }
                if (mBinding != null) {
                    Log.e("sdklfjsdfsdf", "1")
                    mViewModel.getLegalPersonCheckCodeData(AESUtils.getMes(JSONObject().apply {
                        put("mobile",phone)
                    }))
                }
            }
            R.id.add_company_message_tv_ok -> {
                // Checks run in the order image, phone, establishment date, code. The first one
                // that fails shows a toast and stops, so nothing is uploaded.
                if (TextUtils.isEmpty(path)){
                    showToast("请选择图片")
                    return
                }
                val phone = requireView().findViewById<TextView>(R.id.add_company_message_tv_legal_person_phone).text.toString()
                if (TextUtils.isEmpty(phone.trim())){
                    showToast("法定代表人手机号为空")
                    return
                }
                // date is reread from shared preferences, as the first step may have changed it
                // since initData; an empty stored value blocks submission here.
                date = SpUtils.getString(Constants.SP_KEY_REGIEST_TIME)
                if (TextUtils.isEmpty(date)){
                    showToast("成立日期为空")
                    return
                }

                val code = requireView().findViewById<EditText>(R.id.add_company_message_et_check_code).text.toString()
                if (TextUtils.isEmpty(code.trim())){
                    showToast("验证码不能为空")
                    return
                }
                Log.e("sdlkfsdfsdfd",path.toString())
                val file: File = File(path)
                val requestFile: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                val body = MultipartBody.Part.createFormData("file[]", file.name, requestFile)
                val parts = mutableListOf<MultipartBody.Part>()
                parts.add(body)
                if (mBinding != null) {
                    mViewModel.postIdeaMorePicData(parts)
                }
            }
        }
    }
    // Opens a gallery limited to exactly one image, with camera, crop and compression enabled. The
    // result is delivered to launcherResult. Nothing happens when the fragment has no context.
    private fun openPic(){
        context?.let { context ->
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 分页模式
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isMaxSelectEnabledMask(false) // 选择数到了时候，禁用继续点击
                    .setCaptureLoadingColor(ContextCompat.getColor(context, R.color.me_color_blue))
                    .maxSelectNum(1)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .isDisplayOriginalSize(true)// 是否能预览原图大小
                    .isEditorImage(true)// 是否可编辑图片
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .setCameraImageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .isCropDragSmoothToCenter(true)// 裁剪框是否可以拖拽时平滑移动
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 拍照是否开启声音
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(launcherResult)
        }
    }
    // Registers the callback that reads the picker's result. Only RESULT_OK is handled, so a
    // cancelled pick leaves path as it was.
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                when(result.resultCode){
                    Activity.RESULT_OK -> {
                        val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(result.data)
                        if (selectList!= null && selectList.size > 0){
                            for (localMedia in selectList) {
                                // Each pass assigns the first item's compressPath, so path always
                                // ends up as the first selected item's compressed file.
                                path = selectList[0].compressPath
                            }
                        }
                        // Runs even when the selection list is empty or null, in which case it
                        // previews whatever path already held, possibly null.
                        Glide.with(this).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(requireView().findViewById<ImageView>(R.id.me_add_company_message_iv_photo))
                    }
                }
            })
    }

    // Maps each tick number to the button label. Number 0 shows the countdown text with 5, number
    // 4 shows it with 1, and numbers below 0 or above 4 restore the get-code text. At number 5 the
    // label is restored, the button is unlocked and the timer is cancelled, so the countdown stops
    // there.
    override fun action(number: Long) {
        if (0>number || 4< number ){
            requireView().findViewById<TextView>(R.id.add_company_message_tv_get_code).text =  "获取验证码"
        }else{
            requireView().findViewById<TextView>(R.id.add_company_message_tv_get_code).text =  "倒计时" + (5-number).toString()
        }
        if (number.toInt() == 5){
            clickType = true
            rxTimer?.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running countdown so no further ticks call action after the fragment is
        // destroyed.
        rxTimer?.cancel()
    }
}
