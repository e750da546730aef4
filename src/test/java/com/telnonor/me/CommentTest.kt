/*
 * Tests the comment form opened from the me tab: a department chosen on a wheel filled from the
 * server, three rating rows and free text. The form is submitted to the test server and checked
 * against the record stored there.
 */
package com.telnonor.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.common.widget.wheelviewdan.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CommentTest : MeHost() {
    private fun openComment(): CommentActivity {
        launch("1").meTab().findViewById<View>(R.id.me_fragment_rl_comment).performClick()
        return follow(CommentActivity::class.java)
    }

    private fun CommentActivity.rate(list: Int, row: Int) {
        // getChildAt indexes the views on screen, not adapter positions, so only rows already laid
        // out can be tapped.
        findViewById<RecyclerView>(list).getChildAt(row).performClick()
        advance(10)
    }

    /** Opens the department wheel (filled from the server) and confirms its first entry. */
    private fun CommentActivity.department(): WheelView {
        findViewById<View>(R.id.comment_ll_address).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<WheelView>(R.id.item_comment_wv)
        // also hands back the wheel after the confirm tap, so callers can read the selection that
        // was confirmed.
        return wheel.also { dialog.findViewById<View>(R.id.item_comment_tv_ok).performClick() }
    }

    @Test
    fun commentIsSubmitted() {
        val comment = openComment()
        val wheel = comment.department()
        assertEquals("政务服务中心", wheel.selectedItem)
        assertEquals("政务服务中心", comment.findViewById<TextView>(R.id.comment_tv_department).text)
        comment.rate(R.id.comment_all_rcy, 0)
        comment.rate(R.id.comment_all_rcy, 2)
        comment.rate(R.id.comment_service_rcy, 1)
        comment.rate(R.id.comment_speed_rcy, 0)
        // nanoTime makes the content unique, so the last stored record can be matched to this
        // submission.
        val text = "窗口办理很快 " + System.nanoTime()
        comment.findViewById<EditText>(R.id.comment_et).setText(text)
        comment.findViewById<View>(R.id.comment_tv_submit).performClick()
        waitUntil { toast() == "提交成功" }
        assertTrue(comment.isFinishing)
        // Ratings are stored as row index plus one, and the last tap in a row wins: overall rows 0
        // then 2 give 3, service row 1 gives 2, and speed row 0 gives 1. The bumen and time keys
        // are dropped before comparing.
        assertEquals(mapOf("company_id" to "1", "bumen_id" to 1, "ztpj" to 3, "fwysd" to 2, "clsd" to 1, "content" to text),
            lastRecord("comments")!!.filterKeys { it != "bumen" && it != "time" })
    }

    @Test
    fun submitNamesTheFirstMissingChoice() {
        val comment = openComment()
        val submit = comment.findViewById<View>(R.id.comment_tv_submit)
        // Each step adds one more choice, so each submit names the next missing item; the first
        // step adds nothing.
        val steps = listOf<Pair<() -> Any, String>>(
            {} to "请选择办事部门",
            { comment.department() } to "请选择整体评价",
            { comment.rate(R.id.comment_all_rcy, 1) } to "请选择服务友善度",
            { comment.rate(R.id.comment_service_rcy, 1) } to "请选择处理速度",
            { comment.rate(R.id.comment_speed_rcy, 1) } to "评论内容不能为空")
        for ((step, message) in steps) {
            step()
            submit.performClick()
            assertEquals(message, toast())
        }
        assertTrue(!comment.isFinishing)
    }
}
