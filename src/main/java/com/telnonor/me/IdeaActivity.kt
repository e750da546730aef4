/*
 * Collects a feedback text and up to nine images, then sends them in two steps: first all chosen
 * images go up as one multipart request, then the text and the image URL from that response are
 * posted as an encrypted JSON payload. initData sets up the image grid, the picker result launcher
 * and both observers. The add tile opens the picker, and its result fills picSelectList and the
 * adapter. The submit button turns picSelectList into parts and calls postIdeaMorePicData, the
 * ideaMorePicData observer calls postIdeaData, and the postIdeaData observer shows a toast and
 * closes the screen. Submitting does nothing until a picker result has set picSelectList.
 */
package com.telnonor.me

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.telnonor.bean.CompanyInfoPicBean
import com.telnonor.bean.PersonCheckCOdeDataBean
import com.telnonor.common.base.BaseVmActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.FullyGridLayoutManager
import com.telnonor.common.widget.GlideEngine
import com.telnonor.me.databinding.ActivityIdeaBinding
import com.telnonor.viewmodel.CompanyInfoViewModel

import java.io.File

import android.util.Log

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = Constants.PATH_ME_IDEA)
class IdeaActivity : BaseVmActivity<ActivityIdeaBinding>(), View.OnClickListener {
    /**
     * Shows the chosen images in the grid, and its data is passed back to the picker as
     * selectionData so earlier choices come up preselected.
     */
    private var mAdapter: IdeaImageAdapter? = null
    /**
     * Assigned only in initData, so openPic must not run before initData or the lateinit access
     * throws.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * The list that submission reads; it is filled from the same picker result as the adapter but
     * held apart from the adapter's data.
     */
    private var picSelectList: MutableList<LocalMedia>? = null
    private val mViewModel: CompanyInfoViewModel by viewModel()
    private var path: String? = null
    /**
     * Passed to IdeaImageAdapter, which calls onAddPicClick to open the picker.
     */
    private val onAddPicClickListener = object : IdeaImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            openPic()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idea
    }

    /**
     * registerForActivityResult is only allowed before the activity reaches STARTED, so the
     * launcher is created here during setup and not on a click.
     */
    override fun initData() {
        mBinding?.meIdeaIvBack?.setOnClickListener(this)
        mBinding?.ideaTvAddPush?.setOnClickListener(this)
        launcherResult = createActivityResultLauncher()
        // Four columns, the same span that the spacing decoration and the picker's imageSpanCount
        // use.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        // The span count must match the manager's 4 or the spacing lands on the wrong cells; 8dp
        // is turned into pixels, and false leaves no spacing on the outer edges.
        mBinding?.ideaRcyPic?.addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8f), false))
        mBinding?.ideaRcyPic?.setLayoutManager(manager);
        mAdapter = IdeaImageAdapter(this, onAddPicClickListener)
        // Kept equal to maxSelectNum(9) in openPic so the grid and the picker allow the same
        // number of images.
        mAdapter?.setSelectMax(9)
        mBinding?.ideaRcyPic?.setAdapter(mAdapter);
        // Runs after mAdapter is created, because the item listener is set on it through a safe
        // call and would be skipped silently if it were null.
        initLinster()
    }

    private fun initLinster() {
        // Tapping an image opens the library's full-screen preview at that position over the
        // adapter's current list, with the download button hidden.
        mAdapter?.setOnItemClickListener { v, position ->
            val selectList = mAdapter?.getData()
            if (selectList != null) {
                PictureSelector.create(this@IdeaActivity).themeStyle(R.style.picture_default_style).setPictureStyle(getDefaultStyle())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList)
            }
            LoggerUtils.e("asdasdasdasdasd", "1")
        }
        mBinding?.ideaEtNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Updates the counter label. For example, 42 characters shows "42-300字", 4 characters
            // shows "6-300字", and 301 characters shows a toast and leaves the label unchanged. The
            // text itself is never cut here.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length
                if (length != null) {
                    // Returning early skips the counter update, so the label keeps its last value
                    // while the text stays over 300.
                    if (length > 300) {
                        showToast("最多输入300字")
                        return
                    } else {
                        if (length > 6) {
                            LoggerUtils.e("sdfisdfsdfdf", "1")
                            mBinding?.ideaTvNumber?.text = length.toString() + "-300字"
                        } else {
                            LoggerUtils.e("sdfisdfsdfdf", "2")
                            mBinding?.ideaTvNumber?.text = "6-300字"
                        }
                    }
                }
                LoggerUtils.e("sdofuisdjfsdf", length.toString())
            }
        })
        mBinding?.let { binding ->
            mViewModel.ideaMorePicData.observe(this, object : IStateObserver<CompanyInfoPicBean>(null) {
                override fun onDataChange(data: CompanyInfoPicBean?) {
                    mBinding?.let {
                        Log.e("sdklfjsdfsdf", "1")
                        val content = it.ideaEtNumber.text.toString().trim()
                        // The login id saved in shared preferences is sent as company_id.
                        val companyId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
                        val editDomain = JSONObject().apply {
                            put("company_id", companyId)
                            // With org.json, putting null removes the key, so "imgs" is left out
                            // when data or its url is null.
                            put("imgs", data?.url)
                            put("content", content)
                        }
                        Log.e("sdlfksdfsdfdf", editDomain.toString())
                        // The JSON is passed through AESUtils.getMes before posting, and the reply
                        // comes back through the postIdeaData observer.
                        mViewModel.postIdeaData(AESUtils.getMes(editDomain))
                    }
                }

                override fun onReload(v: View?) {}
            })
            mViewModel.postIdeaData.observe(this, object : IStateObserver<PersonCheckCOdeDataBean>(null) {
                // The reply's content is not read; any data change counts as success and closes
                // the screen.
                override fun onDataChange(data: PersonCheckCOdeDataBean?) {
                    showToast("上传成功")
                    finish()
                    Log.e("sfsdfjsdlfsdf", "sdfjsdjkfdsf")
                }

                override fun onReload(v: View?) {}
            })
        }
    }

    /**
     * Style for the external preview opened from the grid only; openPic uses
     * PictureSelectorUIStyle.ofNewStyle instead.
     */
    private fun getDefaultStyle(): PictureParameterStyle {
        val numberBlueStyle = PictureParameterStyle()
        numberBlueStyle.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)样式
        numberBlueStyle.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选中效果的样式
        numberBlueStyle.isOpenCheckNumStyle = false
        // 状态栏背景色
        numberBlueStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 相册列表导航栏背景色
        numberBlueStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")

        // 相册父容器背景色
        numberBlueStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black)
        // 相册列表标题栏右侧上拉箭头
        numberBlueStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up

        // 相册列表标题栏右侧下拉箭头
        numberBlueStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down

        // 相册文件夹列表选中圆点
        numberBlueStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval

        // 相册返回箭头
        numberBlueStyle.pictureLeftBackIcon = R.drawable.picture_icon_back

        // 标题栏字体颜色
        numberBlueStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white)

        // 相册右侧取消按钮字体颜色
        numberBlueStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white)

        // 选择相册目录背景
        numberBlueStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg

        // 相册列表勾选图片样式
        numberBlueStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector

        // 相册列表底部背景色
        numberBlueStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey)

        // 已选数量圆点背景样式
        numberBlueStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval

        // 相册列表底下预览文字色值(预览按钮)
        numberBlueStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d)

        // 相册列表底下不可预览文字色值(预览按钮)
        numberBlueStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white)

        // 相册列表已完成色值(已完成 带数字)
        numberBlueStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d)

        // 相册列表未完成色值(请选择 不带数字)
        numberBlueStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white)

        // 预览界面底部背景色
        numberBlueStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey)

        // 外部预览界面删除按钮样式
        numberBlueStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete

        // 原图按钮勾选样式
        numberBlueStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox

        // 原图文字颜色
        numberBlueStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white)

        // 外部预览照片删除按钮是否显示
        numberBlueStyle.pictureExternalPreviewGonePreviewDelete = true

        // 导航栏背景色
        numberBlueStyle.pictureNavBarColor = Color.parseColor("#393a3e")
        // 相册文件夹列表文字颜色与大小
        numberBlueStyle.folderTextColor = Color.parseColor("#4d4d4d")
        numberBlueStyle.folderTextSize = 16
        return numberBlueStyle
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.me_idea_iv_back -> {
                finish()
            }
            R.id.idea_tv_add_push -> {
                // Nothing here checks the text length, and nothing happens when picSelectList is
                // still null.
                mBinding?.let { binding ->
                    picSelectList?.let { selectList ->
                        val parts = mutableListOf<MultipartBody.Part>()
                        for (media in selectList) {
                            // Uses the compressPath the picker fills in because isCompress(true)
                            // is set in openPic.
                            val file = File(media.compressPath)
                            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                            // Each image goes under the same field name "file[]", so the request
                            // carries them as one repeated field, each with its file name on disk.
                            val bodyPart =
                                MultipartBody.Part.createFormData(
                                    "file[]",
                                    file.name,
                                    requestFile
                                )
                            LoggerUtils.e("sdlifsdfsdfdf", file.name)
                            parts.add(bodyPart)
                        }
                        parts.let {
                            // This only catches what postIdeaMorePicData throws while it is being
                            // called; the upload result arrives through the ideaMorePicData
                            // observer.
                            try {
                                mViewModel.postIdeaMorePicData(it)
                            } catch (e: Exception) {
                                LoggerUtils.e("asdfksdfsdf", e.toString())
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 打开相册功能
     */
    private fun openPic() {
        // Opens the gallery for images only in multiple mode, one to nine images, with compression
        // on and cropping off. The result goes to launcherResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .isWeChatStyle(true) // 是否开启微信图片选择风格
            .isUseCustomCamera(false) // 是否开启自定义相机
            .isPageStrategy(true) // 是否开启分页策略
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION) // RecyclerView 加载动画
            .isMaxSelectEnabledMask(false) // 达到最大选择数时是否显示遮罩蒙层
            .setCaptureLoadingColor(ContextCompat.getColor(this, R.color.me_color_blue))
            .maxSelectNum(9) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .imageSpanCount(4) // 每行显示个数
            .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
            .closeAndroidQChangeWH(true) // 如果图片有旋转角度则对换宽高
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // 如果视频有旋转角度则对换宽高
            .isAndroidQTransform(true) // 是否需要处理Android Q 拷贝至应用沙盒的操作
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置相册Activity方向
            .isOriginalImageControl(false) // 是否显示原图控制按钮
            .isDisplayOriginalSize(true)
            .isEditorImage(true)
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .isSingleDirectReturn(false) // 单选模式下是否直接返回
            .isPreviewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .setCameraImageFormat(PictureMimeType.JPEG) // 拍照保存图片格式后缀
            .isEnableCrop(false) // 是否裁剪
            .isCompress(true) // 是否压缩
            .withAspectRatio(1, 1) // 裁剪比例
            .isGif(false) // 是否显示gif图片
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .isCropDragSmoothToCenter(true) //  裁剪框拖动时图片自动跟随居中
            .circleDimmedLayer(false) // 是否圆形裁剪
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .showCropGrid(true) // 是否显示裁剪矩形网格
            .cutOutQuality(90) // 裁剪输出质量
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .isOpenClickSound(false) // 是否开启点击声音
            .selectionData(mAdapter?.getData()) // 传入已选图片
            .forResult(launcherResult)
    }

    /**
     * 注册相册选择结果的回调
     */
    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // On RESULT_OK, the picker's returned selection replaces both picSelectList and the
        // adapter's list. Any other result code leaves both as they were.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            if (resultCode == RESULT_OK) {
                val images = PictureSelector.obtainMultipleResult(result.data)
                // A new list, not an append: because the current images are preselected in
                // openPic, the returned set is the full selection, so images the user unticked in
                // the picker are dropped.
                picSelectList = ArrayList()
                picSelectList?.addAll(images)
                mAdapter?.setList(images)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }


}
