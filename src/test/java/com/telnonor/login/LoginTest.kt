/*
 * Covers logging in from the me tab, the field checks made before any request, the server's
 * refusals, and how the cookie jar keeps the session.
 */
package com.telnonor.login

import android.view.View
import androidx.core.widget.NestedScrollView
import com.telnonor.AppTest
import com.telnonor.common.network.LocalCookieJar
import com.telnonor.common.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class LoginTest : AppTest() {
    @Test
    fun loginFromMeTabStoresSessionAndShowsCompany() {
        val main = launch()
        val login = loginFromMeTab(main)
        // logIn returns null when no toast appeared, which here means the screen closed on
        // success.
        assertNull(logIn(login, "91110000000000000X", "123456"))
        assertTrue(login.isFinishing)
        // A successful login stores the account id and the company code in preferences; the
        // failure test below expects an empty id instead.
        assertEquals("1", SpUtils.getString("sp_key_login_id"))
        assertEquals("91110000000000000X", SpUtils.getString("sp_key_login_comp_code"))
        assertTrue(main.supportFragmentManager.findFragmentByTag("fragment_me")!!.isVisible)
        assertEquals(View.VISIBLE, main.findViewById<NestedScrollView>(R.id.me_nes_login).visibility)
        // The company name arrives from the server after the me tab shows, so it is polled.
        waitUntil { main.text(R.id.me_fragment_tv_shop_name) == "示例科技有限公司" }
    }

    @Test
    fun fieldChecksThenServerRefusesWrongPassword() {
        val login = loginFromMeTab(launch())
        // Each tap reports only the first failing check, in this order: the code is present, the
        // password is present, the code has the right length, the password has the right length.
        assertEquals("请填写企业机构代码", login.tap(R.id.login_tv_login))
        login.type(R.id.login_et_number, "91110000000000000X")
        assertEquals("请填写密码", login.tap(R.id.login_tv_login))
        login.type(R.id.login_et_number, "9111000000")
        login.type(R.id.login_et_password, "123456")
        assertEquals("请正确填写企业机构代码", login.tap(R.id.login_tv_login))
        login.type(R.id.login_et_number, "91110000000000000X")
        login.type(R.id.login_et_password, "12345")
        assertEquals("请正确填写密码", login.tap(R.id.login_tv_login))

        assertEquals("账号或密码错误", logIn(login, "91110000000000000X", "654321"))
        assertEquals("企业未注册", logIn(login, "91110000000000009X", "123456"))
        assertFalse(login.isFinishing)
        assertEquals("", SpUtils.getString("sp_key_login_id"))
    }

    @Test
    fun sessionCookieKeepsOnlyTheServersNewestValue() {
        val jar = LocalCookieJar()
        val url = "http://localhost:8360/api/company/login".toHttpUrl()
        // Both cookies share a name and a URL, so the second one replaces the first.
        for (value in listOf("old", "new")) jar.saveFromResponse(url, listOf(Cookie.parse(url, "session=$value")!!))
        assertEquals(listOf("new"), jar.loadForRequest(url).map { it.value })
    }
}
