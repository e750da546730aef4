package com.telnonor.enterpriseservice

import android.widget.TextView
import com.telnonor.AppTest
import com.telnonor.enterpriseservice.ui.GuideActivity
import com.telnonor.enterpriseservice.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class LaunchTest : AppTest() {
    @Test
    fun firstLaunchAcceptOpensGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.splash_dialog_tv_content).text.toString()
        assertTrue(text, text.contains("隐私政策"))
        dialog.findViewById<TextView>(R.id.splash_dialog_tv_next).performClick()
        waitUntil { advance(100); splash.isFinishing }
        follow(GuideActivity::class.java)
    }

    @Test
    fun returningUserSeesAdvertThenTabs() {
        val main = launch()
        val fm = main.supportFragmentManager
        assertTrue(fm.findFragmentByTag("fragment_home")!!.isVisible)
        main.findViewById<TextView>(R.id.main_tv_me).performClick()
        advance(10)
        assertTrue(fm.findFragmentByTag("fragment_me")!!.isVisible)
        assertTrue(fm.findFragmentByTag("fragment_home")!!.isHidden)
    }
}
