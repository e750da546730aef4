/*
 * Shows a list of ID photos the user picks from the gallery or camera, under a title chosen by an
 * index from the launching intent. initData registers the result launcher, creates an empty path
 * list and hands it to IdPicShowAdapter on a vertical RecyclerView. Tapping the add button runs
 * openPic, which opens PictureSelector for one cropped, compressed image and sends the outcome to
 * that launcher. The launcher callback appends the compressed path to the list, refreshes the
 * adapter, and swaps the empty-state layout for the list once the list has entries.
 */
package com.telnonor.idpic

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.widget.GlideEngine
import com.telnonor.idpic.databinding.ActivityIdPicShowBinding

@Route(path = Constants.PATH_ID_PIC_SHOW)
class IdPicShowActivity : BaseActivity<ActivityIdPicShowBinding>(), View.OnClickListener {
    /**
     * Assigned in initData and read by openPic, so calling openPic before initData would throw for
     * an uninitialized lateinit.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Starts null and becomes an empty list in initData; in this class it only grows, through the
     * picker result callback.
     */
    private var pathList: MutableList<String>? = null
    private var idPicShowAdapter: IdPicShowAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_id_pic_show
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration happens during setup rather than at click time, because the activity result
        // API needs launchers registered before the activity is started.
        launcherResult = createActivityResultLauncher()
        pathList = ArrayList()

        val titlePath = mutableListOf(
            getString(R.string.id_pic_list_item1),
            getString(R.string.id_pic_list_item2),
            getString(R.string.id_pic_list_item3),
            getString(R.string.id_pic_list_item4),
            getString(R.string.id_pic_list_item5),
        )
        val extras = intent.extras
        // getInt returns 0 when the key is absent, so a missing extra shows the first title; a
        // null extras bundle leaves the title empty.
        val positionTitle = extras?.getInt(Constants.PARAMETER_PIC_SHOW_TITLE_PATH)

        // The index must be 0 to 4; any other value makes titlePath throw
        // IndexOutOfBoundsException.
        findViewById<TextView>(R.id.id_pic_show_tv_title).text = positionTitle?.let { titlePath[it] }
        findViewById<TextView>(R.id.id_pic_show_tv_add_pic).setOnClickListener(this)
        findViewById<ImageView>(R.id.id_pic_show_iv_back).setOnClickListener(this)

        val recyclerView = findViewById<RecyclerView>(R.id.id_pic_show_rcy)
        recyclerView.layoutManager = LinearLayoutManager(this)
        if (pathList != null) {
            idPicShowAdapter = IdPicShowAdapter(pathList!!)
            findViewById<RecyclerView>(R.id.id_pic_show_rcy)?.adapter = idPicShowAdapter
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_pic_show_tv_add_pic -> openPic()
            R.id.id_pic_show_iv_back -> finish()
        }
    }

    /**
     * The picker is set to single selection with a minimum and maximum of 1, with crop and
     * compression on, GIFs off and the camera entry shown; the result comes back through
     * launcherResult, not onActivityResult.
     */
    private fun openPic() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine()) //照片样式
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .isWeChatStyle(true)
            .isUseCustomCamera(false)
            .isPageStrategy(true)
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
            .isMaxSelectEnabledMask(false)
            .setCaptureLoadingColor(ContextCompat.getColor(this, R.color.id_pic_show_blue))
            .maxSelectNum(1) //最大图片选择数量 int
            .minSelectNum(1) //最小选择数量 int
            .imageSpanCount(4) //每行显示个数 int
            .isReturnEmpty(false) //没有图片是否关闭  true样式不变 不点按钮时没有反应
            .closeAndroidQChangeWH(true) //Android Q版本下是否使用WH作为压缩条件 false 上面成立的条件 就不压缩了
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) //Android Q版本下WH条件下是否使用duration
            .isAndroidQTransform(true) //Android Q版本下拍照返回内部地址创建一条DB数据true存在  false不存在
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  //Activity方向 int
            .isOriginalImageControl(false)
            .isDisplayOriginalSize(true) //全选按钮是否显示 源图大小  GONE隐藏  VISIBLE显示
            .isEditorImage(true)  //编辑按钮 显示/隐藏
            .selectionMode(PictureConfig.SINGLE)  //PictureConfig.SINGLE单选  PictureConfig.MULTIPLE多选
            .isSingleDirectReturn(false)  //多选时 一旦选择照片就直接返回 而不需要手动点击完成按钮  true样式会变化 不点按钮时 已经选择图片会自动添加
            .isPreviewImage(true)  //是否可预览图片
            .isCamera(true)  //照片列表弹窗的拍照入口
            .isZoomAnim(true)  //图片列表点击 缩放效果
            .setCameraImageFormat(PictureMimeType.JPEG) //拍照保存图片格式后缀
            .isEnableCrop(true) //是否裁剪
            .isCompress(true) //是否压缩
            .isGif(false)
            .freeStyleCropEnabled(true)    //自由调整裁剪框
            .isCropDragSmoothToCenter(true) //开启图片动画到裁剪框中心效果
            .circleDimmedLayer(false)  //是否显示圆形裁剪框
            .showCropFrame(true)  //是否裁剪画线
            .showCropGrid(true) //裁剪网格           false关闭  true开启
            .isOpenClickSound(false) //拍照 点击音效是否开启
            .cutOutQuality(90) //裁剪输出质量 int
            .minimumCompressSize(100) //小于100kb不压缩 kb为单位
            .forResult(launcherResult)
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // Only RESULT_OK is handled; a cancelled or other result leaves the list and the views
        // unchanged.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result?.resultCode) {
                Activity.RESULT_OK -> {
                    // The selected media is read out of the returned intent, and its compressed
                    // path is used because openPic turns compression on.
                    val selectListPic = PictureSelector.obtainMultipleResult(result.data)
                    if (selectListPic != null && selectListPic.size > 0) {
                        for (i in selectListPic) {
                            pathList?.add(selectListPic[0].compressPath)
                        }
                    }
                    // The refresh comes after the append so that the adapter, built over pathList
                    // in initData, draws the new item.
                    idPicShowAdapter?.notifyDataSetChanged()
                    // The empty-state layout is hidden only once there is at least one path, and
                    // nothing in this class shows it again.
                    if (pathList != null && pathList!!.size > 0) {
                        findViewById<RecyclerView>(R.id.id_pic_show_rcy).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.id_pic_show_ll_no_data).visibility = View.GONE
                    }
                }
            }
        }
    }
}
