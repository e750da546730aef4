/*
 * Drives the search screen end to end: each test opens it from the home search bar, sets a key and
 * fires the keyboard search action, then polls until text appears in the results, history chips or
 * landing tabs. Rows and "more" buttons are checked through the extras of the webview screen they
 * open. The history test reopens the screen with the same intent to show that keys outlive the
 * activity until they are cleared.
 */
package com.telnonor.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.AppTest
import com.telnonor.login.LoginActivity
import com.telnonor.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchTest : AppTest() {
    /** The search screen, reached from the home's search bar, with its landing lists loaded. */
    private fun openSearch(): SearchActivity {
        val main = launch()
        main.findViewById<View>(R.id.home_ll_search).performClick()
        val search = follow(SearchActivity::class.java)
        // The landing lists fill only after the screen opens, so this polls with small advances
        // until a known landing entry shows; returning earlier would leave later taps facing empty
        // lists.
        waitUntil { advance(10); search.window.decorView.shown("融资") != null }
        return search
    }

    /**
     * Sends IME_ACTION_SEARCH after setting the text, as the keyboard's search key would; every
     * search in these tests goes through this pair of calls.
     */
    private fun SearchActivity.search(key: String) {
        findViewById<EditText>(R.id.search_et).setText(key)
        findViewById<EditText>(R.id.search_et).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private val SearchActivity.results: View get() = findViewById(R.id.search_rcy_result)
    private val SearchActivity.history: View get() = findViewById(R.id.search_rcy_history)

    /**
     * Reads the history container's children in layout order as TextView text; a non-TextView
     * child throws ClassCastException, and an empty container gives an empty list, which the
     * clear-history checks rely on.
     */
    private fun SearchActivity.chips() =
        (history as ViewGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun keywordSearchShowsResultSectionsThatOpenTheirPages() {
        val search = openSearch()
        val root = search.window.decorView
        assertTrue(root.shown("关于支持中小企业发展的若干措施") != null) // landing: hot policies tab
        search.search("补贴")
        waitUntil { advance(10); search.results.shown("外贸企业出口信用保险补贴") != null }
        for (text in listOf("热点政策", "特色服务", "咨讯政策", "稳岗返还补贴申领指南", "一文读懂稳岗补贴申领流程")) {
            assertTrue(text, search.results.shown(text) != null)
        }
        search.results.tapRow("外贸企业出口信用保险补贴")
        val extras = follow(WebviewActivity::class.java).intent.extras!!
        assertEquals("外贸企业出口信用保险补贴", extras.getString("parameter_webview_name_path"))
        assertEquals("http://localhost:8360/page/policy/8", extras.getString("parameter_webview_url_path"))
        // each section's "more" list searches the keyword
        val rows = search.results as RecyclerView
        for ((position, url) in listOf(0 to "http://portal.example/api/article/zclist?type=2&keys=补贴",
                2 to "http://portal.example/api/article/lists?type=1&keys=补贴")) {
            // The advance lets the requested scroll be laid out, so
            // findViewHolderForAdapterPosition returns a holder; otherwise it is null and the !!
            // fails the test.
            rows.scrollToPosition(position)
            advance(10)
            rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.search_result_item_tv_more).performClick()
            assertEquals(url, follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path"))
        }
    }

    @Test
    fun searchWithoutResultShowsEmptyViewAndCancelClearsThenCloses() {
        val search = openSearch()
        search.search("补贴")
        waitUntil { advance(10); search.results.shown("外贸企业出口信用保险补贴") != null }
        search.search("创业") // only hot policies match: the other sections hide
        waitUntil { advance(10); search.results.shown("创业担保贷款贴息办法") != null }
        assertTrue(search.results.shown("热点政策") != null)
        // The elvis chain yields the first non-null lookup, so assertNull passes only when all
        // three texts are absent.
        assertNull(search.results.shown("特色服务") ?: search.results.shown("咨讯政策") ?: search.results.shown("外贸企业出口信用保险补贴"))
        search.search("补贴") // the hidden sections show again
        waitUntil { advance(10); search.results.shown("外贸企业出口信用保险补贴") != null }
        assertTrue(search.results.shown("特色服务") != null)
        search.search("没有这个词")
        waitUntil { advance(10); search.results.shown("暂无搜索结果") != null }
        assertNull(search.results.shown("外贸企业出口信用保险补贴"))
        // Cancel works in two stages: the first tap empties the field and hides the results while
        // the screen stays open, and only the second tap finishes the activity.
        search.findViewById<View>(R.id.search_tv_cancle).performClick()
        assertEquals("", search.findViewById<EditText>(R.id.search_et).text.toString())
        assertEquals(View.GONE, search.results.visibility)
        assertTrue(!search.isFinishing)
        search.findViewById<View>(R.id.search_tv_cancle).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun historyKeepsUniqueKeysNewestFirstUntilCleared() {
        var search = openSearch()
        search.search("补贴")
        // Tapping a recent-search row counts as a search of that key, so the history gains it
        // without typing.
        search.window.decorView.findViewById<View>(R.id.search_rcy_recently).tapRow("税收")
        search.search("补贴")
        waitUntil { advance(10); search.history.shown("税收") != null }
        // The repeated key yields a single chip, and it stays behind the newer key rather than
        // moving to the front.
        assertEquals(listOf("税收", "补贴"), search.chips())
        search.finish()
        // a later visit restores the history; clearing empties it for good
        search = open(search.intent)
        waitUntil { advance(10); search.history.shown("补贴") != null }
        assertTrue(search.history.shown("税收") != null)
        search.history.tapRow("补贴")
        waitUntil { advance(10); search.results.shown("外贸企业出口信用保险补贴") != null }
        (1..9).forEach { search.search("k$it") } // ten keys at most: the oldest goes
        waitUntil { advance(10); search.history.shown("k9") != null }
        val keys = search.chips()
        // Trace: the two restored keys plus nine new ones make eleven, and the cap of ten drops
        // the oldest, the first key searched. The newest, k9, therefore leads and the tapped-row
        // key is last, which also shows that tapping the restored chip did not make it newer.
        assertEquals(listOf(10, "k9", "税收"), listOf(keys.size, keys.first(), keys.last()))
        search.findViewById<View>(R.id.search_tv_history_delete).performClick()
        advance(10)
        assertEquals(emptyList<String>(), search.chips())
        search = open(search.intent)
        // A fixed advance instead of waitUntil, because the expected state is that nothing ever
        // appears.
        advance(100)
        assertEquals(emptyList<String>(), search.chips())
    }

    @Test
    fun resultTabsListServicesAndInformation() {
        val search = openSearch()
        val root = search.window.decorView
        search.findViewById<View>(R.id.search_ll_service).performClick()
        waitUntil { advance(10); root.shown("人才服务") != null }
        assertNull(root.shown("关于支持中小企业发展的若干措施"))
        root.tapRow("人才服务")
        // This launch passes no argument, and the service row leads to the login screen rather
        // than to a page.
        follow(LoginActivity::class.java)
        search.findViewById<View>(R.id.search_ll_zxzc).performClick()
        waitUntil { advance(10); root.shown("我市召开优化营商环境工作推进会") != null }
        assertNull(root.shown("人才服务"))
        root.tapRow("我市召开优化营商环境工作推进会")
        assertEquals("http://localhost:8360/page/news/1",
            follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path"))
    }
}
