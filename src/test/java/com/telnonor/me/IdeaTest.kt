/*
 * Drives the feedback screen reached from the me tab: it types text, checks the live character
 * counter, attaches one picture through the grid's trailing add cell and submits. It then reads
 * what the server recorded with lastRecord. The second test covers the 300-character limit and the
 * toast for a submit with empty text.
 */
package com.telnonor.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IdeaTest : MeHost() {
    private fun openIdea(): IdeaActivity {
        launch("1").meTab().findViewById<View>(R.id.me_fragment_rl_idea).performClick()
        return follow(IdeaActivity::class.java)
    }

    /** Taps the grid's add cell and answers the picker with one picture. */
    private fun IdeaActivity.addPicture() {
        val grid = findViewById<RecyclerView>(R.id.idea_rcy_pic)
        // The add cell is always the grid's last child, so with no pictures yet it is child 0.
        grid.getChildAt(grid.childCount - 1).performClick()
        pickPicture(this)
        // Gives the picked picture time to reach the grid before the caller counts its children.
        advance(10)
    }

    @Test
    fun feedbackWithPictureIsSubmitted() {
        val idea = openIdea()
        // nanoTime makes the content unique, so the record checked at the end belongs to this run.
        val text = "希望增加政策推送 " + System.nanoTime()
        idea.findViewById<EditText>(R.id.idea_et_number).setText(text)
        assertEquals("${text.length}-300字", idea.findViewById<TextView>(R.id.idea_tv_number).text)
        idea.addPicture()
        val grid = idea.findViewById<RecyclerView>(R.id.idea_rcy_pic)
        // One picture cell plus the trailing add cell.
        assertEquals(2, grid.childCount)
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById<View>(R.id.me_idea_item_tv_add).visibility)
        idea.findViewById<View>(R.id.idea_tv_add_push).performClick()
        waitUntil { toast() == "上传成功" }
        assertTrue(idea.isFinishing)
        val stored = lastRecord("feedback")!!
        assertEquals(text, stored["content"])
        assertEquals("1", stored["company_id"])
        assertEquals(1, (stored["imgs"] as List<*>).size)
    }

    @Test
    fun textRuleAndEmptyTextFromServer() {
        val idea = openIdea()
        val input = idea.findViewById<EditText>(R.id.idea_et_number)
        val counter = idea.findViewById<TextView>(R.id.idea_tv_number)
        input.setText("太慢了")
        assertEquals("6-300字", counter.text)
        input.setText("x".repeat(300))
        assertEquals("300-300字", counter.text)
        input.setText("x".repeat(301))
        // A 301st character is refused. The toast shows and the counter stays at 300, so the field
        // never holds more than 300.
        assertEquals("最多输入300字", toast())
        assertEquals("300-300字", counter.text)
        input.setText("")
        idea.addPicture()
        idea.findViewById<View>(R.id.idea_tv_add_push).performClick()
        waitUntil { toast() == "请填写反馈内容" }
        // A refused submit leaves the screen open, unlike the successful one, which finishes it.
        assertTrue(!idea.isFinishing)
    }
}
