/*
 * Drives the enterprise-code tab of the main screen and the EnterpriseCodeActivity opened from the
 * me tab, and checks which layout each shows for the stored login and authentication state. An
 * authenticated company sees the authentication layout with its name, the labelled credit code and
 * a QR image that ZXing decodes back to that code, and its go-authentication button starts
 * nothing. Otherwise the normal layout shows a placeholder name, and the button leads to
 * LoginActivity while logged out and to CompanyActivity once logged in.
 */
package com.telnonor.enterprisecode

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.telnonor.AppTest
import com.telnonor.common.utils.SpUtils
import com.telnonor.login.LoginActivity
import com.telnonor.login.logIn
import com.telnonor.login.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EnterpriseCodeTest : AppTest() {
    /**
     * View.isShown is true only when the view and every ancestor are visible and attached, so a
     * view inside a hidden fragment counts as not shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    /** The text the shown QR image encodes. */
    private fun Activity.qrText(): String {
        // The cast throws ClassCastException if the image view holds anything but a
        // BitmapDrawable, which fails the test rather than returning a value.
        val bitmap = (findViewById<ImageView>(R.id.enterprise_code_iv_authentication_pic).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels copies ARGB pixels row by row with the bitmap width as stride, which is the
        // layout RGBLuminanceSource expects for the same width and height.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer turns the luminance into black and white, and decode throws
        // NotFoundException when no QR code is found, so an image that is not a readable code
        // fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun Activity.goAuthentication(): Intent? {
        findViewById<View>(R.id.enterprise_code_tv_go_authentication).performClick()
        // The result is whatever nextIntent() yields after the click, and null means the button
        // started no activity.
        return nextIntent()
    }

    @Test
    fun authenticatedCompanySeesItsQrCodeInTabAndFromMeTab() {
        // What login and company authentication store for an authenticated company.
        SpUtils.put("sp_key_authentication_type", 1)
        // These keys hold the name and code that the assertions below expect on screen and in the
        // QR image.
        SpUtils.put("sp_key_login_comp_name", "示例科技有限公司")
        SpUtils.put("sp_key_login_comp_code", "91110000000000000X")
        val main = launch("1")
        main.findViewById<View>(R.id.main_tv_enterprise_code).performClick()
        // Every tab click is followed by advance(10) before its views are checked.
        advance(10)
        assertTrue(main.shown(R.id.enterprise_code_ll_authentication))
        assertEquals("示例科技有限公司", main.text(R.id.enterprise_code_tv_company_name))
        // The credit-code view shows a fixed label followed by the stored code, while the QR image
        // below holds the bare code.
        assertEquals("统一社会信用代码：91110000000000000X", main.text(R.id.enterprise_code_tv_credit_code))
        assertEquals("91110000000000000X", main.qrText())

        main.findViewById<View>(R.id.main_tv_me).performClick()
        advance(10)
        main.findViewById<View>(R.id.me_fragment_rl_code).performClick()
        // The me tab's code row opens a separate EnterpriseCodeActivity, which must show the same
        // authenticated state as the tab.
        val code = follow(EnterpriseCodeActivity::class.java)
        assertTrue(code.shown(R.id.enterprise_code_ll_authentication))
        assertEquals("91110000000000000X", code.qrText())
        // For an authenticated company the button starts nothing.
        assertNull(code.goAuthentication())
    }

    @Test
    fun loggedOutGoesToLoginAndUnauthenticatedGoesToAuthentication() {
        val main = launch()
        main.findViewById<View>(R.id.main_tv_enterprise_code).performClick()
        advance(10)
        assertTrue(main.shown(R.id.enterprise_code_ll_normal))
        assertEquals("公司名称", main.text(R.id.enterprise_code_tv_company_name))
        // `!!` fails the test if the click started nothing.
        val toLogin = main.goAuthentication()!!
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        // The test expects logIn to return null for these credentials, and the me tab to be the
        // visible fragment afterwards.
        assertNull(logIn(open(toLogin), "91110000000000000X", "123456"))
        assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_me")!!.isVisible)

        // Logged in, not authenticated (is_rz 0): the tab refreshed and both screens offer authentication.
        main.findViewById<View>(R.id.main_tv_enterprise_code).performClick()
        advance(10)
        assertTrue(main.shown(R.id.enterprise_code_ll_normal))
        // The target is compared by class name as a string.
        assertEquals("com.telnonor.me.CompanyActivity", main.goAuthentication()!!.component!!.className)
        main.findViewById<View>(R.id.main_tv_me).performClick()
        advance(10)
        main.findViewById<View>(R.id.me_fragment_rl_code).performClick()
        val code = follow(EnterpriseCodeActivity::class.java)
        assertTrue(code.shown(R.id.enterprise_code_ll_normal))
        assertEquals("com.telnonor.me.CompanyActivity", code.goAuthentication()!!.component!!.className)
    }
}
