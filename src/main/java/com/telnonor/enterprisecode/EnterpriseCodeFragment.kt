/*
 * Fragment form of the enterprise code screen, with the same hint, layout choice, QR drawing and
 * refresh handling as the activity but no back button. initData builds the coloured hint and calls
 * viewShow. viewShow reads the stored login values, toggles the authenticated and normal layouts,
 * calls createPic only when authenticated and binds the authentication button. onEventBus reruns
 * viewShow on a login-data refresh. Every view lookup goes through requireView(), so these methods
 * need the fragment's view to exist.
 */
package com.telnonor.enterprisecode

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.DpUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterprisecode.databinding.FragmentEnterpriseCodeBinding

import java.util.Hashtable
import java.util.Objects

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterpriseCodeFragment : BaseFragment<FragmentEnterpriseCodeBinding>() {
    /**
     * instance is a getter, so every read builds a new fragment; keep the returned object instead
     * of reading instance twice and expecting the same one.
     */
    companion object {
        val instance: EnterpriseCodeFragment
            get() = EnterpriseCodeFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_enterprise_code

    /**
     * Returns true so that this fragment takes part in EventBus delivery, which onEventBus below
     * relies on.
     */
    override fun regEvent(): Boolean = true
    override fun initData(view: View) {
        // The hint is the resource text, the sample code in a fixed colour, then a full-width
        // period; SpannableStringBuilder keeps the span on append.
        var spannableString = SpannableStringBuilder(getString(R.string.enterprise_code_hint))
        var spannableString2 = SpannableString("0000-1234567")
        var spannableString3 = SpannableString("。")
        // The span covers all 12 characters of the sample code; EXCLUSIVE_EXCLUSIVE stops the
        // colour reaching the appended period.
        spannableString2.setSpan(
            ForegroundColorSpan(Color.parseColor("#385999")),
            0,
            spannableString2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append(spannableString2)
        spannableString.append(spannableString3)
        // requireView() throws IllegalStateException when the view is absent, so initData must run
        // after the fragment's view is created.
        var enterpriseCodeTvHint: TextView =
            requireView().findViewById(R.id.enterprise_code_tv_hint)
        enterpriseCodeTvHint.text = spannableString
        SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_CODE)
        // Also binds the authentication button's click listener, which has no handler before this
        // call.
        viewShow()
    }


    /**
     * Picks the authenticated layout only when the id is non-empty and the type is neither 0 nor
     * -1; otherwise it shows placeholder name and code text. It rebinds the button each time it runs.
     */
    private fun viewShow() {
        // Both values are captured by the listener below and are refreshed only when viewShow runs
        // again.
        var id = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        var authenticationType = SpUtils.getInt(Constants.SP_KEY_AUTHENTICATION_TYPE, 0)
        if (!TextUtils.isEmpty(id) && authenticationType != 0 && authenticationType != -1) {
            var enterpriseCodeLlNormal: LinearLayout =
                requireView().findViewById(R.id.enterprise_code_ll_normal)
            enterpriseCodeLlNormal.visibility = View.GONE
            var enterpriseCodeLlAuthentication: LinearLayout =
                requireView().findViewById(R.id.enterprise_code_ll_authentication)
            enterpriseCodeLlAuthentication.visibility = View.VISIBLE
            var enterpriseCodeCompanyName: TextView =
                requireView().findViewById(R.id.enterprise_code_tv_company_name)
            var compName = SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_NAME)
            enterpriseCodeCompanyName.text = compName
            var enterpriseCodeCreditCode: TextView =
                requireView().findViewById(R.id.enterprise_code_tv_credit_code)
            // An empty stored code leaves just the label here, and createPic then returns without
            // drawing.
            enterpriseCodeCreditCode.text = "统一社会信用代码：" + SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_CODE)
            createPic()
        } else {
            var enterpriseCodeCompanyName: TextView =
                requireView().findViewById(R.id.enterprise_code_tv_company_name)
            enterpriseCodeCompanyName.text = "公司名称"
            var enterpriseCodeCreditCode: TextView =
                requireView().findViewById(R.id.enterprise_code_tv_credit_code)
            enterpriseCodeCreditCode.text = "统一社会信用代码：xxx"
            var enterpriseCodeLlNormal: LinearLayout =
                requireView().findViewById(R.id.enterprise_code_ll_normal)
            enterpriseCodeLlNormal.visibility = View.VISIBLE
            var enterpriseCodeLlAuthentication: LinearLayout =
                requireView().findViewById(R.id.enterprise_code_ll_authentication)
            enterpriseCodeLlAuthentication.visibility = View.GONE
        }
        var enterpriseCodeTvGoAuthentication: TextView =
            requireView().findViewById(R.id.enterprise_code_tv_go_authentication)
        // setOnClickListener replaces the previous listener, so each refresh leaves one handler
        // with the current id and type.
        enterpriseCodeTvGoAuthentication.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty id opens login; type 0 or -1 opens the company screen; any other type
                // does nothing.
                if (TextUtils.isEmpty(id)) {
                    ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
                } else {
                    when (authenticationType) {
                        0, -1 -> {
                            ARouter.getInstance().build(Constants.PATH_ME_COMPANY).navigation()
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    private fun createPic() {
        // Both sides are 180dp in pixels; if dp2px gives 540, the arrays and bitmap below are 540
        // × 540.
        var width: Int = DpUtils.dp2px(180f)
        var height: Int = DpUtils.dp2px(180f)
        try {
            var text = SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_CODE)
            // With no stored code the image view keeps its previous bitmap.
            if (TextUtils.isEmpty(text)) return
            var hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // The UTF-8 hint covers non-ASCII characters in the code; the matrix is requested at
            // the bitmap's size.
            val bitMatrix = QRCodeWriter().encode(
                text, BarcodeFormat.QR_CODE, width, height, hints
            )
            // Pixel (x, y) goes to index y * width + x, e.g. (2, 1) is 542 when width is 540,
            // matching setPixels with stride width.
            var pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK
                    } else {
                        pixels[y * width + x] = Color.WHITE
                    }
                }
            }
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            var enterpriseCodeIvAuthenticationPic: ImageView =
                requireView().findViewById(R.id.enterprise_code_iv_authentication_pic)
            enterpriseCodeIvAuthenticationPic.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * 去除白边
     */
    private fun deleteWhite(matrix: BitMatrix): BitMatrix {
        // The copy starts at the rectangle's left and top and spans its width + 1 by height + 1;
        // rec = [10, 12, 100, 100] gives 101 × 101, with (0, 0) taken from source (10, 12).
        val rec = matrix.enclosingRectangle
        val resWidth = rec[2] + 1
        val resHeight = rec[3] + 1
        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix.get(i + rec[0], j + rec[1])) resMatrix.set(i, j)
            }
        }
        return resMatrix
    }


    /**
     * Runs on the main thread for viewShow's view updates; since viewShow uses requireView(), it
     * has to run while the fragment's view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>) {
        if (TextUtils.equals(Constants.ACTION_REFRESH_LOGIN_DATA, event.action)) {
            viewShow()
        }
    }

}
