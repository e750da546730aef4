/*
 * Covers the message screens reached from the home bell, using messages stored through DBService.
 * The bell's NewsActivity groups system (type 1) and overdue (type 2) messages for the logged-in
 * user, each with unread counts, and an information tab for messages with an empty user id.
 * Opening a group lists its messages newest first, and reading one or all of them clears the
 * counts, which a pause and resume of the bell screen then shows. NewsActivity is built through an
 * ActivityController so that coming back to it and recreating it can be played.
 */
package com.telnonor.enterpriseservice

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.AppTest
import com.telnonor.common.MessageBean
import com.telnonor.common.sqlist.DBService
import com.telnonor.enterpriseservice.ui.MainActivity
import com.telnonor.enterpriseservice.ui.NewsActivity
import com.telnonor.enterpriseservice.ui.NewsContentActivity
import com.telnonor.enterpriseservice.ui.NewsListActivity
import com.telnonor.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Messages as the app stores them (DBService.insertMsg), read through the home bell. */
class NewsTest : AppTest() {
    /**
     * Every message is stored unread in category 1, with a title and time built from its id; a
     * link title is set only when a link is given.
     */
    private fun msg(id: Int, type: String, desc: String, userId: String = "1", link: String? = null) =
        DBService.getInstance(RuntimeEnvironment.getApplication()).insertMsg(MessageBean().apply {
            // The time string ends in the id, so with the single-digit ids used here a higher id
            // is the newer message.
            this.id = id; categories = "1"; this.type = type; title = "标题$id"; this.desc = desc; time = "2024-05-0$id"
            isRead = "0"; this.userId = userId; this.link = link; linkTitle = link?.let { "链接$id" }
        })

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun Activity.row(listId: Int, position: Int): View {
        // Time is advanced first so the list has laid out its rows;
        // findViewHolderForAdapterPosition returns null for a row not laid out, and `!!` then
        // fails.
        advance(100)
        return findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The home bell's screen, kept as a controller so that coming back to it can be played. */
    private fun MainActivity.bell(): ActivityController<NewsActivity> {
        val home = supportFragmentManager.findFragmentByTag("fragment_home")!!.requireView()
        home.findViewById<View>(R.id.home_rl_news).performClick()
        // Unlike follow(), this builds the bell's screen from the started intent and keeps its
        // controller, so the tests can pause, resume and recreate it.
        return Robolectric.buildActivity(NewsActivity::class.java, nextIntent()).setup()
    }

    @Test
    fun bellShowsUnreadMessagesAndReadingThemClearsTheCounts() {
        // User 1 gets two system messages, only the first with a link, and one overdue message.
        msg(1, "1", "稳岗补贴开始申领", link = "http://localhost:8360/page/news/2")
        msg(2, "1", "系统将于今晚维护")
        msg(3, "2", "营业执照即将到期")
        val main = launch("1")
        val badge = main.supportFragmentManager.findFragmentByTag("fragment_home")!!.requireView()
            .findViewById<View>(R.id.home_view_new_message)
        assertEquals(View.VISIBLE, badge.visibility)
        val controller = main.bell()
        val news = controller.get()
        // The system row shows the newest message (id 2), its time and description, with 2 unread.
        assertEquals(listOf("2024-05-02", "系统将于今晚维护", "2"),
            listOf(news.text(R.id.message_tv_system_time), news.text(R.id.message_tv_system_msg), news.text(R.id.message_tv_system_count)))
        assertEquals(listOf("营业执照即将到期", "1"), listOf(news.text(R.id.message_tv_overdue_msg), news.text(R.id.message_tv_overdue_count)))

        news.findViewById<View>(R.id.message_ll_system).performClick()
        val content = follow(NewsContentActivity::class.java)
        assertEquals("系统消息", content.text(R.id.news_content_tv_title))
        val unread = { p: Int -> content.row(R.id.news_content_rcy, p).findViewById<View>(R.id.item_news_content_view_read).visibility }
        // Rows are newest first, so row 0 is message 2 and row 1 is message 1.
        assertEquals("标题2", content.row(R.id.news_content_rcy, 0).findViewById<TextView>(R.id.item_news_content_tv_title).text)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(unread(0), unread(1)))
        // Tapping message 1 opens its link with its link title and marks only that row read.
        content.row(R.id.news_content_rcy, 1).performClick()
        val page = follow(WebviewActivity::class.java).intent.extras!!
        assertEquals("链接1", page.getString("parameter_webview_name_path"))
        assertEquals("http://localhost:8360/page/news/2", page.getString("parameter_webview_url_path"))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(unread(0), unread(1)))
        // Pausing and resuming the bell screen reloads its counts, so one system message is left
        // unread.
        controller.pause().resume()
        assertEquals("1", news.text(R.id.message_tv_system_count))

        // Read all marks every row in the group as read, and the count then hides.
        content.findViewById<View>(R.id.news_content_tv_all_read).performClick()
        assertEquals(View.GONE, unread(0))
        controller.pause().resume()
        assertEquals(false, news.shows(R.id.message_tv_system_count))
    }

    @Test
    fun overdueRowListsOnlyThisUsersOverdueMessagesAndEmptyGroupSaysSo() {
        // Only message 3 belongs to user 1; messages 4 and 5 belong to user 2 and must not be
        // counted or listed.
        msg(3, "2", "营业执照即将到期")
        msg(4, "2", "他人的到期提醒", userId = "2")
        msg(5, "1", "他人的系统消息", userId = "2")
        val controller = launch("1").bell()
        val news = controller.get()
        // An empty group shows an empty time, the placeholder text and no count.
        assertEquals(listOf("", "暂无消息"), listOf(news.text(R.id.message_tv_system_time), news.text(R.id.message_tv_system_msg)))
        assertEquals(false, news.shows(R.id.message_tv_system_count))
        assertEquals("1", news.text(R.id.message_tv_overdue_count))

        news.findViewById<View>(R.id.message_ll_overdue).performClick()
        val content = follow(NewsContentActivity::class.java)
        assertEquals("到期提醒", content.text(R.id.news_content_tv_title))
        assertEquals(1, content.findViewById<RecyclerView>(R.id.news_content_rcy).adapter!!.itemCount)
        val row = content.row(R.id.news_content_rcy, 0)
        assertEquals("营业执照即将到期", row.findViewById<TextView>(R.id.item_news_content_tv_desc).text)
        // A message without a link opens nothing when tapped, yet still counts as read on return.
        row.performClick()
        assertNull(nextIntent())
        controller.pause().resume()
        assertEquals(false, news.shows(R.id.message_tv_overdue_count))
    }

    @Test
    fun informationTabOpensTheListOnlyWhenThereAreMessages() {
        val main = launch()
        val controller = main.bell()
        var news = controller.get()
        news.findViewById<View>(R.id.news_rl_information).performClick()
        advance(10)
        val fm = news.supportFragmentManager
        assertEquals(true, fm.findFragmentByTag("fragment_information")!!.isVisible)
        assertEquals(true, fm.findFragmentByTag("fragment_message")!!.isHidden)
        // recreated (say, rotated), the screen starts again on the message tab alone
        news = controller.recreate().get()
        advance(10)
        val again = news.supportFragmentManager
        assertEquals(listOf(true, true), listOf(again.findFragmentByTag("fragment_message")!!.isVisible,
            again.findFragmentByTag("fragment_information")!!.isHidden))
        news.findViewById<View>(R.id.news_rl_information).performClick()
        advance(10)
        // The indicator under the information tab shows and the one under messages hides.
        assertEquals(listOf(true, false), listOf(news.shows(R.id.news_view_information), news.shows(R.id.news_view_message)))
        assertEquals("暂无消息", news.text(R.id.informal_tv_news_msg))
        news.findViewById<View>(R.id.informal_ll_system).performClick()
        // With no messages the information row opens nothing.
        assertNull(nextIntent())

        // A message stored with an empty user id is what the information tab lists for this
        // logged-out launch.
        msg(6, "1", "政策资讯上新", userId = "", link = "http://localhost:8360/page/news/1")
        // A fresh bell screen is opened so that the new message is read from the store.
        news = main.bell().get()
        news.findViewById<View>(R.id.news_rl_information).performClick()
        advance(10)
        assertEquals(listOf("政策资讯上新", "1"), listOf(news.text(R.id.informal_tv_news_msg), news.text(R.id.informal_tv_system_count)))
        news.findViewById<View>(R.id.informal_ll_system).performClick()
        val list = follow(NewsListActivity::class.java)
        val row = list.row(R.id.news_list_rcy, 0)
        assertEquals("标题6", row.findViewById<TextView>(R.id.news_list_item_tv_title).text)
        row.performClick()
        assertEquals("http://localhost:8360/page/news/1",
            follow(WebviewActivity::class.java).intent.extras!!.getString("parameter_webview_url_path"))
    }
}
