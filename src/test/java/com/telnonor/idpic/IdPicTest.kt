/*
 * Checks the ID photo size screens, reached both from the me tab with a launch given an id and
 * from the main ID photo tab without one. A toggle switches between a list and a grid of the same
 * sizes. Picking a size opens the show screen, whose empty placeholder gives way to a photo list
 * once a picture is picked.
 */
package com.telnonor.idpic

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.AppTest
import com.telnonor.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class IdPicTest : AppTest() {
    private fun Activity.list(id: Int): RecyclerView {
        // Waits a fixed 100 before the lookup so that the list has been laid out and its rows can
        // be fetched by position.
        advance(100)
        return findViewById(id)
    }

    /**
     * Fails through !! when the row at that position is not bound, for example when it is scrolled
     * out of view.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun meTabIdPhotoGridOpensSizeAndPickedPhotoShows() {
        val main = launch("1")
        main.findViewById<View>(R.id.main_tv_me).performClick()
        advance(10)
        main.findViewById<View>(R.id.me_fragment_rl_pic).performClick()
        val sizes = follow(IdPicActivity::class.java)
        assertEquals(View.VISIBLE, sizes.list(R.id.id_pic_rcy_list).visibility)
        assertEquals(View.GONE, sizes.list(R.id.id_pic_rcy_grids).visibility)
        sizes.findViewById<View>(R.id.id_pic_iv_check_list).performClick()
        val grid = sizes.list(R.id.id_pic_rcy_grids)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(5, grid.adapter!!.itemCount)
        // Grid cell 3 is the size whose title the show screen displays below.
        grid.row(3).performClick()

        val show = follow(IdPicShowActivity::class.java)
        assertEquals("标准二寸（35×49mm）", show.findViewById<TextView>(R.id.id_pic_show_tv_title).text)
        assertEquals(View.VISIBLE, show.findViewById<View>(R.id.id_pic_show_ll_no_data).visibility)
        show.findViewById<View>(R.id.id_pic_show_tv_add_pic).performClick()
        pickPicture(show)
        assertEquals(View.GONE, show.findViewById<View>(R.id.id_pic_show_ll_no_data).visibility)
        val photos = show.list(R.id.id_pic_show_rcy)
        assertEquals(View.VISIBLE, photos.visibility)
        assertEquals(1, photos.adapter!!.itemCount)
    }

    @Test
    fun idPhotoTabTogglesListAndGridAndAsksLoggedOutUserToLogIn() {
        val main = launch()
        main.findViewById<View>(R.id.main_tv_id_pic).performClick()
        advance(10)
        val toggle = main.findViewById<View>(R.id.id_pic_iv_check_list)
        // Each tap flips which of the two lists is visible, so two taps bring back the list
        // layout.
        toggle.performClick()
        assertEquals(View.GONE, main.list(R.id.id_pic_rcy_list).visibility)
        assertEquals(View.VISIBLE, main.list(R.id.id_pic_rcy_grids).visibility)
        toggle.performClick()
        val list = main.list(R.id.id_pic_rcy_list)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, main.list(R.id.id_pic_rcy_grids).visibility)
        assertEquals("标准一寸（25×35mm）", (list.row(0).findViewById<TextView>(R.id.id_pic_item_list_tv)).text)
        list.row(0).performClick()
        follow(LoginActivity::class.java)
    }
}
