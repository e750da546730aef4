/*
 * Tests the service tab, a list of groups from /api/fuwu/menus. Each group holds a grid of cells
 * that open a web page, or the login screen when nobody is logged in. Helpers reach a cell by
 * group and position, and read the LoadSir state shown over the list. The last test rewrites the
 * server's private service map to force an empty answer and then a failing one. It restores the
 * map in finally so later tests see the original groups.
 */
package com.telnonor.service

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.AppTest
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.enterpriseservice.ui.MainActivity
import com.telnonor.login.LoginActivity
import com.telnonor.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ServiceTest : AppTest() {
    private fun MainActivity.serviceTab(): RecyclerView {
        findViewById<TextView>(R.id.main_tv_service).performClick()
        advance(10)
        return supportFragmentManager.findFragmentByTag("fragment_service")!!.requireView().findViewById(R.id.service_rcy)
    }

    private fun RecyclerView.cell(group: Int, item: Int): TextView {
        val grid = getChildAt(group).findViewById<RecyclerView>(R.id.service_item_rcy)
        return grid.getChildAt(item).findViewById(R.id.service_content_item_tv)
    }

    /** The state overlay LoadSir shows in place of the list ("" while the list itself shows). */
    private fun RecyclerView.state(): String {
        val holder = parent as ViewGroup
        // The list sits at index 0 of its LoadLayout and any overlay after it. The overlay's last
        // child is its text, and with no overlay the range is empty and the result is "".
        return (1 until holder.childCount).joinToString { i ->
            (holder.getChildAt(i) as ViewGroup).let { it.getChildAt(it.childCount - 1) as TextView }.text
        }
    }

    @Test
    fun menusOpenTheirWebPage() {
        val list = launch("1").serviceTab()
        // Waits until the three groups the server serves are bound.
        waitUntil { list.childCount == 3 }
        assertEquals("政务服务", list.getChildAt(0).findViewById<TextView>(R.id.service_item_tv_title).text)
        val cell = list.cell(0, 0)
        assertEquals("企业开办", cell.text)
        (cell.parent as View).performClick()
        val web = follow(WebviewActivity::class.java).intent.extras!!
        assertEquals("企业开办", web.getString("parameter_webview_name_path"))
        // The server's item path made absolute for its host, plus the logged-in company id.
        assertEquals("http://localhost:8360/page/service/1?company_id=1", web.getString("parameter_webview_url_path"))
    }

    @Test
    fun loggedOutMenuOpensLogin() {
        val list = launch().serviceTab()
        waitUntil { list.childCount == 3 }
        (list.cell(2, 3).parent as View).performClick()
        follow(LoginActivity::class.java)
    }

    /** Empty and failing answers of /api/fuwu/menus, made by changing the stub's service groups for a while. */
    @Test
    fun menusShowEmptyAndErrorStates() {
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        @Suppress("UNCHECKED_CAST")
        val groups = backend.javaClass.getDeclaredField("services").apply { isAccessible = true }
            .get(backend) as MutableMap<String, List<*>?>
        val saved = LinkedHashMap(groups)
        // Swaps the map's content while holding the backend's own lock, the one its synchronized
        // methods take, so a request never sees the map half changed.
        fun serve(answer: Map<String, List<*>?>) = synchronized(backend) { groups.clear(); groups.putAll(answer) }
        try {
            serve(emptyMap())
            val list = launch("1").serviceTab()
            waitUntil { list.state() == "暂无数据" }
            // A group whose list is null makes building the answer throw; the tab then shows the
            // error state and a busy toast.
            serve(mapOf("故障" to null))
            // The refresh event makes the tab request the menus again without relaunching.
            EventBusUtils.sendEvent(Event("ACTION_REFRESH_LOGIN_DATA"))
            waitUntil { list.state() == "加载失败" }
            assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast())
            serve(saved)
            EventBusUtils.sendEvent(Event("ACTION_REFRESH_LOGIN_DATA"))
            waitUntil { list.state() == "" && list.childCount == 3 }
        } finally {
            // Restored again in finally, so a failed wait cannot leave the changed groups to later
            // tests.
            serve(saved)
        }
    }
}
