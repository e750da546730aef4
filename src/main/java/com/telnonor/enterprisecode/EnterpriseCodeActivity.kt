/*
 * Shows the enterprise code screen, choosing between an authenticated layout with a QR code and a
 * normal layout with placeholder text. initData fills the coloured hint, calls viewShow and wires
 * the back button. viewShow reads the login id, authentication type, company name and code from
 * SpUtils, toggles the two layouts and calls createPic only in the authenticated case. createPic
 * encodes the stored code into a QR bitmap for the image view. onEventBus reruns viewShow when a
 * login-data refresh event arrives, so the screen follows later changes to the stored values.
 */
package com.telnonor.enterprisecode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.DpUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterprisecode.databinding.ActivityEnterpriseCodeBinding

import java.util.Hashtable
import java.util.Objects

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter resolves Constants.PATH_ENT_CODE to this activity, so other modules open it by path
 * rather than by class.
 */
@Route(path = Constants.PATH_ENT_CODE)
class EnterpriseCodeActivity : BaseActivity<ActivityEnterpriseCodeBinding>() {


    override fun getLayoutId(): Int = R.layout.activity_enterprise_code

    override fun initData(savedInstanceState: Bundle?) {
        // The hint is the resource text, then the sample code in a fixed colour, then a full-width
        // period; SpannableStringBuilder keeps the span when the coloured part is appended.
        var spannableString = SpannableStringBuilder(getString(R.string.enterprise_code_hint))
        var spannableString2 = SpannableString("0000-1234567")
        var spannableString3 = SpannableString("。")
        // The span covers 0 until length, all 12 characters of "0000-1234567"; EXCLUSIVE_EXCLUSIVE
        // keeps the colour from spreading onto the period appended after it.
        spannableString2.setSpan(
            ForegroundColorSpan(Color.parseColor("#385999")),
            0,
            spannableString2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append(spannableString2)
        spannableString.append(spannableString3)
        var enterpriseCodeTvHint: TextView = findViewById(R.id.enterprise_code_tv_hint)
        enterpriseCodeTvHint.text = spannableString
        SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_CODE)
        // Besides toggling the layouts, this call sets the authentication button's click listener,
        // so the button has no handler until it runs.
        viewShow()
        var enterpriseCodeRlBack: ImageView = findViewById(R.id.enterprise_code_rl_back)
        enterpriseCodeRlBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The back icon only closes this activity; no result is set for the caller.
                finish()
            }
        })
    }


    /**
     * Reads id and type once and captures them in the click listener, so a later change to the
     * stored values is seen only after viewShow runs again, as onEventBus does.
     */
    private fun viewShow() {
        var id = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        var authenticationType = SpUtils.getInt(Constants.SP_KEY_AUTHENTICATION_TYPE, 0)
        // Authenticated view needs both a non-empty id and a type other than 0 and -1, the two
        // that the button below routes to the company screen.
        if (!TextUtils.isEmpty(id) && authenticationType != 0 && authenticationType != -1) {
            var enterpriseCodeLlNormal: LinearLayout = findViewById(R.id.enterprise_code_ll_normal)
            enterpriseCodeLlNormal.visibility = View.GONE
            var enterpriseCodeLlAuthentication: LinearLayout =
                findViewById(R.id.enterprise_code_ll_authentication)
            enterpriseCodeLlAuthentication.visibility = View.VISIBLE
            var enterpriseCodeCompanyName: TextView =
                findViewById(R.id.enterprise_code_tv_company_name)
            var compName = SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_NAME)
            enterpriseCodeCompanyName.text = compName
            var enterpriseCodeCreditCode: TextView =
                findViewById(R.id.enterprise_code_tv_credit_code)
            // The label is prefixed to the stored code; with an empty stored code only the label
            // shows and createPic then draws nothing.
            enterpriseCodeCreditCode.text = "统一社会信用代码：" + SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_CODE)
            // QR drawing happens only on this branch, so the other branch leaves the image view
            // with whatever bitmap it already had.
            createPic()
        } else {
            var enterpriseCodeCompanyName: TextView =
                findViewById(R.id.enterprise_code_tv_company_name)
            enterpriseCodeCompanyName.text = "公司名称"
            var enterpriseCodeCreditCode: TextView =
                findViewById(R.id.enterprise_code_tv_credit_code)
            enterpriseCodeCreditCode.text = "统一社会信用代码：xxx"
            var enterpriseCodeLlNormal: LinearLayout = findViewById(R.id.enterprise_code_ll_normal)
            enterpriseCodeLlNormal.visibility = View.VISIBLE
            var enterpriseCodeLlAuthentication: LinearLayout =
                findViewById(R.id.enterprise_code_ll_authentication)
            enterpriseCodeLlAuthentication.visibility = View.GONE
        }
        var enterpriseCodeTvGoAuthentication: TextView =
            findViewById(R.id.enterprise_code_tv_go_authentication)
        // setOnClickListener replaces any earlier listener, so repeated viewShow calls leave a
        // single handler holding the latest id and type.
        enterpriseCodeTvGoAuthentication.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty id opens login; a non-empty id with type 0 or -1 opens the company
                // screen; any other type does nothing on click.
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
        // Both sides are 180dp converted to pixels; for example, if dp2px gives 540, the pixel
        // array below holds 540 × 540 = 291600 colours.
        var width: Int = DpUtils.dp2px(180f)
        var height: Int = DpUtils.dp2px(180f)
        try {
            var text = SpUtils.getString(Constants.SP_KEY_LOGIN_COMP_CODE)
            // With no stored code nothing is encoded and the image view keeps its previous bitmap.
            if (TextUtils.isEmpty(text)) return
            var hints = Hashtable<EncodeHintType, Any>()
            // The UTF-8 charset hint lets non-ASCII characters in the code be encoded; the writer
            // is asked for a width by height matrix, the same size as the bitmap built below.
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            val bitMatrix = QRCodeWriter().encode(
                text, BarcodeFormat.QR_CODE, width, height, hints
            )
            // Row-major layout: pixel (x, y) sits at y * width + x, e.g. with width 540 the point
            // (2, 1) is index 542; setPixels reads it back with stride width.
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
                findViewById(R.id.enterprise_code_iv_authentication_pic)
            enterpriseCodeIvAuthenticationPic.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * 去除白边
     */
    private fun deleteWhite(matrix: BitMatrix): BitMatrix {
        // enclosingRectangle gives left, top, width and height of the set bits; the copy starts at
        // (left, top) and spans width + 1 by height + 1, e.g. rec = [10, 12, 100, 100] gives a 101
        // × 101 matrix whose (0, 0) is the source's (10, 12).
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
     * Runs on the main thread, which the view updates in viewShow need; TextUtils.equals also
     * returns false rather than throwing when the action is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>) {
        if (TextUtils.equals(Constants.ACTION_REFRESH_LOGIN_DATA, event.action)) {
            viewShow()
        }
    }

    /**
     * Returns true so that this activity takes part in EventBus delivery, which onEventBus above
     * relies on.
     */
    override fun regEvent(): Boolean = true
}
