/*
 * Drives the home tab of the main screen against the served feed: banners, notices, menus, hot
 * policies, news and the policy-library filter. Because the home holds hidden copies of some rows,
 * helpers search the view tree for shown views by text or id and tap the RecyclerView row that
 * contains a text. The tests check what each shortcut opens, that menus need login and are
 * remembered as recent, that the filter wheels fill the rows and the filter page URL, and that the
 * more link lists the hot policies.
 */
package com.telnonor.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.AppTest
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.login.LoginActivity
import com.telnonor.login.logIn
import com.telnonor.webview.WebviewActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The shown TextView under this view whose text is [text], or null. */
internal fun View.shown(text: String): TextView? {
    // The search is depth-first in child order and returns the first shown match, so an identical
    // text earlier in the tree wins.
    if (this is TextView && isShown && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).shown(text)?.let { return it }
    return null
}

/** Taps the list row (the child of a RecyclerView) that shows [text]. */
internal fun View.tapRow(text: String) {
    var row: View = checkNotNull(shown(text)) { "no row shows $text" }
    // Climbs from the text to the view whose parent is the RecyclerView, which is the row item;
    // without such an ancestor the cast fails once the parent is no longer a View.
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
}

/** The shown view with [id] (the home has hidden copies of the policy-library rows). */
internal fun View.shownById(id: Int): View? {
    // isShown skips the hidden copies, so the shown row is found even when a hidden one comes
    // first.
    if (this.id == id && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).shownById(id)?.let { return it }
    return null
}

class HomeTest : AppTest() {
    private fun home(): View {
        val main = launch()
        val home = main.supportFragmentManager.findFragmentByTag("fragment_home")!!.requireView()
        // This news title appearing is taken as the sign that the feed has loaded.
        waitUntil { advance(10); home.shown("我市召开优化营商环境工作推进会") != null }
        return home
    }

    @Test
    fun homeShowsTheFeed() {
        val home = home()
        // banners, notices, menus, the newest hot policies and the news rows, as served
        assertEquals(3, home.findViewById<Banner<*, *>>(R.id.home_head_banner).realCount)
        for (text in listOf("关于开展企业信用信息年报的通知", "企业开办", "社保公积金", "降低企业用电成本实施方案",
                "政务服务中心推出延时服务")) {
            assertTrue(text, home.shown(text) != null)
        }
        // the hot-policy history badges follow each policy's hot and new flags
        val badges = listOf("数字化转型专项资金申报通知", "农业产业化龙头企业扶持办法", "降低企业用电成本实施方案").map {
            val row = home.shown(it)!!.parent as View
            listOf(row.findViewById<View>(R.id.item_rdzc_iv_hot).isShown, row.findViewById<View>(R.id.item_rdzc_iv_new).isShown)
        }
        // The three policies show hot only, new only, and neither icon.
        assertEquals(listOf(listOf(true, false), listOf(false, true), listOf(false, false)), badges)
        home.tapRow("政务服务中心推出延时服务")
        val page = follow(WebviewActivity::class.java)
        assertEquals("http://localhost:8360/page/news/3", page.intent.extras!!.getString("parameter_webview_url_path"))
    }

    @Test
    fun homeShortcutsOpenTheirPages() {
        val home = home()
        home.findViewById<View>(R.id.home_ll_scan).performClick()
        // The scan shortcut only shows a toast.
        assertEquals("功能制作中", ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.home_iv_peanuts).performClick()
        // Logged out, the shortcut's URL carries an empty company_id.
        assertEquals("http://policy.example/api/article/zclist?qy_type=1&company_id=",
            follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path"))
        home.shown("关于开展企业信用信息年报的通知")!!.performClick()
        assertEquals("http://localhost:8360/page/notice/1",
            follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path"))
        home.tapRow("降低企业用电成本实施方案")
        assertEquals("http://localhost:8360/page/policy/12",
            follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path"))
    }

    /**
     * Unlike shown(), this counts every shown match, so duplicates in the recent view can be
     * detected.
     */
    private fun View.count(text: String): Int =
        (if (this is TextView && isShown && this.text.toString() == text) 1 else 0) +
            (if (this is ViewGroup) (0 until childCount).sumOf { getChildAt(it).count(text) } else 0)

    @Test
    fun menusNeedLoginThenOpenWithTheCompanyAndAreRememberedAsRecent() {
        val main = launch()
        val home = main.supportFragmentManager.findFragmentByTag("fragment_home")!!.requireView()
        waitUntil { advance(10); home.shown("企业开办") != null }
        val recent = home.findViewById<View>(R.id.home_tv_menu_rdzc_recently_title)
        val all = home.findViewById<View>(R.id.home_tv_menu_rdzc_title)
        val menus = home.findViewById<Banner<*, *>>(R.id.home_menu_banner)
        recent.performClick()
        // With no recent use, the recent title only toasts.
        assertEquals("最近未有使用数据", ShadowToast.getTextOfLatestToast())
        // A menu tapped while logged out opens login, yet is still recorded as recent, so the
        // recent view then holds that one menu.
        home.tapRow("融资服务")
        val login = follow(LoginActivity::class.java)
        recent.performClick()
        waitUntil { advance(10); home.shown("企业开办") == null }
        assertEquals(1, home.count("融资服务"))

        // logging in reloads the home; a menu then opens its page for the company
        val before = menus.adapter
        assertNull(logIn(login, "91110000000000000X", "123456"))
        main.findViewById<View>(R.id.main_tv_home).performClick()
        waitUntil { advance(10); menus.adapter !== before }
        home.tapRow("企业开办")
        val extras = follow(WebviewActivity::class.java).intent.extras!!
        assertEquals("企业开办", extras.getString("parameter_webview_name_path"))
        // Logged in, the menu URL gains the company's id.
        assertEquals("http://localhost:8360/page/menu/1?company_id=1", extras.getString("parameter_webview_url_path"))
        recent.performClick()
        waitUntil { advance(10); home.shown("知识产权") == null }
        // Recent now lists both used menus once each, and other menus leave the view.
        assertEquals(listOf(1, 1), listOf(home.count("企业开办"), home.count("融资服务")))
        all.performClick()
        waitUntil { advance(10); home.shown("知识产权") != null }
        // The full menu list returns with its two banner pages.
        assertEquals(2, menus.realCount)
    }

    /** Opens a filter row's wheel and confirms (or cancels) after turning it by [rows]. */
    private fun View.pick(rowId: Int, rows: Int, ok: Boolean = true) {
        // The previous dialog is kept so the wait below only ends on a newly shown wheel dialog.
        val before = ShadowDialog.getLatestDialog()
        shownById(rowId)!!.performClick()
        waitUntil { advance(10); ShadowDialog.getLatestDialog().let { it != null && it != before && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<WheelView>(R.id.item_policy_library_wv_year).roll(rows)
        dialog.findViewById<View>(if (ok) R.id.item_add_company_tv_ok else R.id.item_add_company_tv_cancle).performClick()
        // Both OK and cancel close the dialog.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun filterWheelChoicesFillTheRowsAndTheFilterPage() {
        val home = home()
        // The area wheel turned two rows fills the area row and sends quyu_id=2.
        home.pick(R.id.policy_library_rl_area, 2)
        home.pick(R.id.policy_library_rl_time, 1)
        home.pick(R.id.policy_library_rl_department, 1, ok = false)
        // The test expects the time wheel turned one row to give last year, computed from today's
        // date.
        val year = "${LocalDate.now().year - 1}"
        assertTrue(home.shown("高新区") != null)
        assertTrue(home.shown(year) != null)
        // A cancelled wheel leaves the department row empty, so bumen_id is empty in the URL.
        assertEquals("", (home.shownById(R.id.policy_library_tv_department) as TextView).text.toString())
        home.shownById(R.id.policy_library_tv_filtrate)!!.performClick()
        val url = follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path")!!
        assertTrue(url, url.contains("year=$year&quyu_id=2&type_id=&bumen_id=&cate_id="))
    }

    @Test
    fun policyLibraryMoreListsTheHotPolicies() {
        val home = home()
        home.shownById(R.id.policy_library_tv_more)!!.performClick()
        // The more link opens PolicyActivity, whose list loads separately and is waited for.
        val policies = follow(PolicyActivity::class.java)
        val list = policies.findViewById<View>(R.id.policy_rcy)
        waitUntil { advance(10); list.shown("关于支持中小企业发展的若干措施") != null }
        list.tapRow("高新技术企业认定奖励政策")
        val extras = follow(WebviewActivity::class.java).intent.extras!!
        assertEquals("高新技术企业认定奖励政策", extras.getString("parameter_webview_name_path"))
        assertEquals("http://localhost:8360/page/policy/2", extras.getString("parameter_webview_url_path"))
        policies.findViewById<View>(R.id.policy_iv_back).performClick()
        assertTrue(policies.isFinishing)
        // Back finishes the policy screen and starts nothing.
        assertNull(nextIntent())
    }
}
