/*
 * Covers the me tab of a logged-in main screen. It checks the company header, the rows that start
 * other screens, the avatar upload, and the version, cache and logout rows with their confirm
 * dialogs. It also checks the message for a company id the server does not know. Most checks click
 * a row and read the intent it started, or follow it into the opened activity. Values the server
 * keeps are read back with stored.
 */
package com.telnonor.me

import android.view.View
import android.widget.TextView
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterprisecode.EnterpriseCodeActivity
import com.telnonor.idpic.IdPicActivity
import com.telnonor.login.LoginActivity
import com.telnonor.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MeTest : MeHost() {
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun meTabShowsCompanyAndOpensItsScreens() {
        val me = launch("1").meTab()
        // The name only fills in after the company-info request returns, hence the wait. Company 1
        // carries the name without an id suffix.
        waitUntil { me.text(R.id.me_fragment_tv_shop_name) == "示例科技有限公司" }
        // The seeded company is not authenticated, so the authentication row is visible.
        assertEquals("企业未认证", me.text(R.id.me_fragment_tv_head_authentication_type))
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.me_fragment_rl_authentication).visibility)
        assertEquals(View.GONE, me.findViewById<View>(R.id.me_ll_no_login).visibility)
        val screens = mapOf(R.id.me_iv_setting to SettingActivity::class.java, R.id.me_fragment_rl_about to AboutActivity::class.java,
            R.id.me_fragment_rl_idea to IdeaActivity::class.java, R.id.me_fragment_rl_comment to CommentActivity::class.java,
            R.id.me_fragment_rl_authentication to CompanyActivity::class.java, R.id.me_fragment_rl_code to EnterpriseCodeActivity::class.java,
            R.id.me_fragment_rl_pic to IdPicActivity::class.java)
        for ((row, screen) in screens) {
            me.findViewById<View>(row).performClick()
            // Each row is checked only by the class named in the intent its click started.
            assertEquals(screen.name, nextIntent()?.component?.className)
        }
        me.findViewById<View>(R.id.me_fragment_rl_collect).performClick()
        val collect = follow(WebviewActivity::class.java).intent.extras!!
        // The collect page gets the company id as a query parameter, the only way the web page
        // learns the company.
        assertTrue(collect.getString("parameter_webview_url_path")!!.endsWith("/api/company/myCollect?company_id=1"))
        me.findViewById<View>(R.id.me_fragment_rl_privacy_policy).performClick()
        assertEquals("隐私政策", follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_name_path"))
    }

    @Test
    fun avatarUploadStoresTheNewHeader() {
        // A fresh company, so the changed avatar leaves the company 1 that other tests read
        // untouched.
        val id = newCompany()
        val main = launch(id)
        main.meTab().findViewById<View>(R.id.me_fragment_iv_header).performClick()
        pickPicture(main)
        waitUntil { toast() == "更改成功" }
        // The avatar must now be a png uploaded to the server. The message argument shows the
        // actual value when the match fails.
        assertTrue(stored(id).touxiang, stored(id).touxiang.matches(Regex("http://localhost:8360/uploads/\\w+\\.png")))
    }

    @Test
    fun versionCacheAndLogoutDialogs() {
        // A 4096-byte file in the cache directory gives the clear-cache row something to delete.
        val cached = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "old").apply { writeBytes(ByteArray(4096)) }
        val me = launch("1").meTab()
        assertEquals("v1.0.0", me.text(R.id.me_fragment_iv_version_code))
        me.findViewById<View>(R.id.me_fragment_rl_version).performClick()
        assertEquals("当前是最新版本", toast())

        me.findViewById<View>(R.id.me_fragment_rl_cache).performClick()
        assertEquals("确定清除当前缓冲？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.item_me_dialog_tv_content).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.item_me_dialog_tv_ok).performClick()
        assertTrue(!cached.exists())
        // The file is gone right after OK, but the size label is refreshed later, so time is
        // advanced before reading 0M.
        advance(5000)
        assertEquals("0M", me.text(R.id.me_fragment_iv_cache_size))

        me.findViewById<View>(R.id.me_fragment_tv_out_login).performClick()
        val logout = ShadowDialog.getLatestDialog()
        assertEquals("确定退出当前账号？", logout.findViewById<TextView>(R.id.item_me_dialog_tv_content).text)
        logout.findViewById<View>(R.id.item_me_dialog_tv_ok).performClick()
        // Logging out empties the stored login id and swaps the logged-in layout for the
        // logged-out one.
        assertEquals("", SpUtils.getString("sp_key_login_id"))
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.me_ll_no_login).visibility)
        assertEquals(View.GONE, me.findViewById<View>(R.id.me_nes_login).visibility)
        // logged out, the settings icon and the login button open login
        for (button in listOf(R.id.me_iv_setting, R.id.me_tv_login)) {
            me.findViewById<View>(button).performClick()
            assertEquals(LoginActivity::class.java.name, nextIntent()?.component?.className)
        }
    }

    @Test
    fun unknownCompanyGetsTheServerMessage() {
        // 999999 names no company the server holds, so the info request fails and its message is
        // toasted.
        launch("999999").meTab()
        waitUntil { toast() == "企业不存在" }
    }
}
