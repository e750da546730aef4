/*
 * Checks the settings screen opened from the me tab's settings icon, then the about screen and the
 * FAQ list. Each settings row must start its screen or web page, and the version row toasts when
 * no newer version exists. Clearing the cache resets the size label, and cancelling the account
 * empties the stored login id and closes settings. The FAQ screen is opened through its ARouter
 * path, and its list is read after a short advance.
 */
package com.telnonor.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.utils.SpUtils
import com.telnonor.login.UpdatePasswordActivity
import com.telnonor.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SettingTest : MeHost() {
    private fun openSettings(): SettingActivity {
        launch("1").meTab().findViewById<View>(R.id.me_iv_setting).performClick()
        return follow(SettingActivity::class.java)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val setting = openSettings()
        // Settings shows the version with a v prefix, while the about screen shows it bare.
        assertEquals("v1.0.0", setting.findViewById<TextView>(R.id.setting_tv_version).text)
        setting.findViewById<View>(R.id.setting_rl_version).performClick()
        assertEquals("当前是最新版本", toast())
        setting.findViewById<View>(R.id.setting_rl_update_pwd).performClick()
        // follow only checks that the update-password screen opened; the returned activity is not
        // used.
        follow(UpdatePasswordActivity::class.java)
        setting.findViewById<View>(R.id.setting_rl_idea).performClick()
        follow(IdeaActivity::class.java)
        setting.findViewById<View>(R.id.setting_rl_issue).performClick()
        assertTrue(follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path")!!
            .endsWith("/api/article/lists?cid=3"))
        setting.findViewById<View>(R.id.setting_rl_privacy_policy).performClick()
        assertEquals("隐私政策", follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_name_path"))
        setting.findViewById<View>(R.id.setting_iv_back).performClick()
        assertTrue(setting.isFinishing)
    }

    @Test
    fun settingsClearCacheAndCancelAccount() {
        val setting = openSettings()
        setting.findViewById<View>(R.id.setting_rl_cache).performClick()
        val cache = ShadowDialog.getLatestDialog()
        assertEquals("确定清除当前缓冲？", cache.findViewById<TextView>(R.id.item_me_dialog_tv_content).text)
        cache.findViewById<View>(R.id.item_me_dialog_tv_ok).performClick()
        // The size label updates only after the clearing finishes, so time is advanced before
        // reading it.
        advance(5000)
        assertEquals("0M", setting.findViewById<TextView>(R.id.setting_tv_cache_size).text)
        setting.findViewById<View>(R.id.setting_tv_cancle_account).performClick()
        val cancel = ShadowDialog.getLatestDialog()
        assertEquals("确定注销当前账号？", cancel.findViewById<TextView>(R.id.item_me_dialog_tv_content).text)
        cancel.findViewById<View>(R.id.item_me_dialog_tv_ok).performClick()
        assertEquals("", SpUtils.getString("sp_key_login_id"))
        // Unlike logout on the me tab, cancelling the account also finishes the screen it was
        // started from.
        assertTrue(setting.isFinishing)
    }

    @Test
    fun aboutAndFaq() {
        launch("1").meTab().findViewById<View>(R.id.me_fragment_rl_about).performClick()
        val about = follow(AboutActivity::class.java)
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.about_tv_version_code).text)
        assertTrue(about.findViewById<TextView>(R.id.about_tv_copyright).text.startsWith("Copyright 2021"))
        about.findViewById<View>(R.id.about_rl_idea).performClick()
        follow(IdeaActivity::class.java)
        // no screen links the FAQ page; it is reached through its route
        ARouter.getInstance().build("/me/QuestionActivity").navigation()
        val faq = follow(QuestionActivity::class.java)
        val list = faq.findViewById<RecyclerView>(R.id.question_rcy)
        // Lets the list lay out its rows before childCount is read.
        advance(10)
        assertEquals(5, list.childCount)
        assertEquals("如何注册企业账号？", (list.getChildAt(0) as TextView).text)
        list.getChildAt(2).performClick()
        // The third row, at position 2, toasts its position.
        assertEquals("click2", toast())
    }
}
