/*
 * Covers the app's launch flow, from the splash consent dialog through the guide or advert to the
 * main screen, plus the main tabs and a web page. On first launch the consent dialog's two links
 * open web pages, and accepting starts push and crash reporting, stores the app info and opens the
 * guide about 2 s later, while declining exits with status 0. A returning user skips the dialog
 * and gets a counted-down advert, and a failing app-info call still moves on but hides the service
 * tab. Helpers read JPush's private initContext by reflection and find clickable spans by their
 * words.
 */
package com.telnonor.enterpriseservice

import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.telnonor.AppTest
import com.telnonor.common.network.BaseResp
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.bean.SplashBean
import com.telnonor.enterpriseservice.repo.SplashApi
import com.telnonor.enterpriseservice.ui.AdvertisingActivity
import com.telnonor.enterpriseservice.ui.GuideActivity
import com.telnonor.enterpriseservice.ui.MainActivity
import com.telnonor.enterpriseservice.ui.SplashActivity
import com.telnonor.webview.WebviewActivity
import com.tencent.bugly.crashreport.CrashReport
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission

class LaunchTest : AppTest() {
    /**
     * This is a getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The context the push stand-in was started with (null before any init). */
    private fun pushContext() = JPushInterface::class.java.getDeclaredField("initContext").apply { isAccessible = true }.get(null)

    private fun Dialog.tap(id: Int) = findViewById<View>(id).performClick()

    /** The clickable part of the text whose words are [words]. */
    private fun TextView.link(words: String): ClickableSpan {
        // The cast fails if the text was set as a plain String with no spans.
        val text = text as Spanned
        // single() throws when no span, or more than one span, covers exactly these words, so
        // repeated link text would fail the helper.
        return text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == words }
    }

    private fun firstLaunch(): Pair<SplashActivity, Dialog> =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get() to ShadowDialog.getLatestDialog()

    @Test
    fun firstLaunchConsentLinksOpenPagesAndAcceptStartsSdksThenGuide() {
        val (splash, dialog) = firstLaunch()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.splash_dialog_tv_content)
        assertTrue(content.text.startsWith("欢迎使用本应用") && content.text.contains("《用户协议》和《隐私政策》"))
        // Each link's words are paired with the id expected at the end of the page URL it loads.
        for ((words, id) in listOf("《用户协议》" to 275, "《隐私政策》" to 274)) {
            content.link(words).onClick(content)
            val page = follow(WebviewActivity::class.java)
            // trim removes the book-title brackets from both ends, so the page title is the bare
            // words.
            assertEquals(words.trim('《', '》'), page.findViewById<TextView>(R.id.webview_tv_title).text)
            assertEquals("http://app.example/api/article/articleInfo?id=$id",
                shadowOf(page.findViewById<WebView>(R.id.webview_wv)).lastLoadedUrl)
        }
        // Nothing starts before consent, not even at app start (no stored flag).
        assertNotSame(app, pushContext())
        // Before consent neither SDK holds the application or the splash as its context.
        assertNotSame(splash, CrashReport.getContext())

        dialog.tap(R.id.splash_dialog_tv_next)
        assertFalse(dialog.isShowing)
        // After acceptance push holds the application context, while crash reporting holds the
        // splash activity itself.
        assertSame(app, pushContext())
        assertSame(splash, CrashReport.getContext())
        // The app info arrives and is kept, then the guide opens 2 s later.
        waitUntil { SpUtils.getBoolean("SP_KEY_IS_SHOW_SERVER", false) }
        // Nothing is started 1900 ms in, and the splash finishes within the following 100 ms
        // steps, which pins the guide's delay at about 2 s.
        advance(1900)
        assertNull(nextIntent())
        waitUntil { advance(100); splash.isFinishing }
        follow(GuideActivity::class.java)
    }

    @Test
    fun declineEndsTheApp() {
        val (splash, dialog) = firstLaunch()
        // System.exit would end the test JVM: a security manager records the exit and stops it instead.
        val exits = mutableListOf<Int>()
        System.setSecurityManager(object : SecurityManager() {
            // Other permission checks are allowed, so installing this manager and the rest of the
            // test can go on.
            override fun checkPermission(perm: Permission?) {}
            // checkExit records the status and throws, so System.exit unwinds back into tap() as a
            // SecurityException instead of ending the JVM.
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        try {
            assertThrows(SecurityException::class.java) { dialog.tap(R.id.splash_dialog_tv_cancle) }
        } finally {
            // The manager is removed in finally, so later tests run without it even when the
            // assertion fails.
            System.setSecurityManager(null)
        }
        // Exactly one exit was requested, with status 0.
        assertEquals(listOf(0), exits)
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isShowing)
        // Even after the 2 s delay nothing opens and push stays unstarted, so declining leaves no
        // pending start.
        advance(3000)
        assertNull(nextIntent())
        assertNotSame(app, pushContext())
    }

    @Test
    fun guideEnterButtonOnLastPageOpensMainScreen() {
        val (splash, dialog) = firstLaunch()
        dialog.tap(R.id.splash_dialog_tv_next)
        waitUntil { advance(100); splash.isFinishing }
        val guide = follow(GuideActivity::class.java)
        val banner = guide.findViewById<Banner<*, *>>(R.id.advertising_guide_banner)
        val enter = guide.findViewById<ImageView>(R.id.advertising_guide_iv)
        // The guide has three pages and the enter button is hidden on the first.
        assertEquals(3, banner.realCount)
        assertEquals(View.GONE, enter.visibility)
        // A swipe scrolls to the neighbouring page as a finger would.
        val swipe = { by: Int -> banner.setCurrentItem(banner.currentItem + by); advance(300); enter.visibility }
        // Starting from the first page the moves go to pages 2, 3, 2 and 3, so the button is
        // visible only on the last page, and it hides again after going back.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), listOf(swipe(1), swipe(1), swipe(-1), swipe(1)))
        enter.performClick()
        assertTrue(guide.isFinishing)
        follow(MainActivity::class.java)
        // Having seen the guide, the user is a returning user from now on.
        assertEquals(1, SpUtils.getInt("sp_key_is_first_login"))
    }

    @Test
    fun returningUserGetsAdvertWithCountdownThenMainScreen() {
        // With this flag set, the splash shows no consent dialog.
        SpUtils.put("sp_key_is_first_login", 1)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil { advance(100); splash.isFinishing }
        val advert = follow(AdvertisingActivity::class.java)
        // The advert image path comes in the intent extras and must be present when the app info
        // loaded.
        val image = advert.intent.extras!!.getString("parameter_advertising_iv_path")!!
        assertTrue(image, image.startsWith("http://localhost:8360/img/"))
        val label = advert.findViewById<TextView>(R.id.advertising_advertising_tv)
        // The label starts at 3 s, loses one second per 1000 ms once the image has loaded, and the
        // advert finishes to the main screen after the third second.
        assertEquals("3s 跳过", label.text)
        waitUntil { advert.findViewById<ImageView>(R.id.advertising_advertising_iv).drawable != null }
        for (left in listOf("2s 跳过", "1s 跳过")) {
            advance(1000)
            assertEquals(left, label.text)
        }
        // At one second left nothing has started yet.
        assertNull(nextIntent())
        advance(1000)
        assertTrue(advert.isFinishing)
        follow(MainActivity::class.java)
    }

    @Test
    fun appInfoFailureToastsAndStillMovesOn() {
        // Registers a SplashApi whose getAppData always answers code 0 with a message, the failing
        // case under test.
        loadKoinModules(module { single<SplashApi> { object : SplashApi {
            override suspend fun getAppData() = BaseResp<SplashBean>(code = 0, msg = "服务器繁忙，请稍后再试")
        } } })
        SpUtils.put("sp_key_is_first_login", 1)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the response's msg as is.
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast())
        waitUntil { advance(100); splash.isFinishing }
        val advert = follow(AdvertisingActivity::class.java)
        // With the app info failed, the advert gets no image path.
        assertNull(advert.intent.extras!!.getString("parameter_advertising_iv_path"))
        // Without the app info the main screen keeps the service tab hidden.
        advert.findViewById<View>(R.id.advertising_advertising_tv).performClick()
        assertEquals(View.GONE, follow(MainActivity::class.java).findViewById<View>(R.id.main_tv_service).visibility)
    }

    @Test
    fun pushAndCrashReportingStartAtAppStartForReturningUser() {
        SpUtils.put("sp_key_is_first_login", 1)
        SpUtils.put("sp_key_login_id", "1")
        // Koin is stopped before onCreate runs again, so the app starts from a clean Koin state.
        stopKoin()
        app.onCreate()
        // With a returning, logged-in user both SDKs start at app start, each with the application
        // context, unlike the consent path.
        assertSame(app, pushContext())
        assertSame(app, CrashReport.getContext())
    }

    @Test
    fun mainScreenTabsSwitchAndLoginShowsMe() {
        val main = launch()
        val fm = main.supportFragmentManager
        // The service tab shows because the app info allows it (is_show).
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_tv_service).visibility)
        // linkedMapOf keeps click order, and home is last so the loop ends back on the home tab.
        val tabs = linkedMapOf(R.id.main_tv_service to "fragment_service", R.id.main_tv_enterprise_code to "fragment_enterprise_code",
            R.id.main_tv_id_pic to "fragment_id_pic", R.id.main_tv_me to "fragment_me", R.id.main_tv_home to "fragment_home")
        val home = fm.findFragmentByTag("fragment_home")
        for ((id, tag) in tabs) {
            main.findViewById<TextView>(id).performClick()
            advance(10)
            // The tag is the assertion message, and exactly the tapped tab's fragment must be
            // visible; `?.isVisible == true` counts a fragment not yet added as not visible.
            for (other in tabs.values) assertEquals(other, other == tag, fm.findFragmentByTag(other)?.isVisible == true)
            // The tapped tab's text takes this exact colour.
            assertEquals(0xFF2163E0.toInt(), main.findViewById<TextView>(id).currentTextColor)
        }
        // Switching tabs hides and shows fragments instead of replacing them, so the home fragment
        // is the same instance after the round trip.
        assertSame(home, fm.findFragmentByTag("fragment_home"))
        // What the login screen sends on success.
        EventBusUtils.sendEvent(Event("action_check_me_fragment"))
        advance(10)
        assertTrue(fm.findFragmentByTag("fragment_me")!!.isVisible)
        assertTrue(fm.findFragmentByTag("fragment_home")!!.isHidden)
    }

    @Test
    fun pageWithoutCallerTitleShowsThePageTitle() {
        val home = launch().supportFragmentManager.findFragmentByTag("fragment_home")!!.requireView()
        home.findViewById<View>(R.id.policy_library_tv_filtrate).performClick()
        val page = follow(WebviewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.webview_wv)
        // The page loads exactly the URL given in the intent extras, with JavaScript enabled.
        assertEquals(page.intent.extras!!.getString("parameter_webview_url_path"), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("http://policy.example/api/article/zclist?"))
        assertTrue(web.settings.javaScriptEnabled)
        // With no title passed by the caller, the title stays empty until the web page reports one
        // through the chrome client.
        assertEquals("", page.findViewById<TextView>(R.id.webview_tv_title).text.toString())
        web.webChromeClient!!.onReceivedTitle(web, "政策列表")
        assertEquals("政策列表", page.findViewById<TextView>(R.id.webview_tv_title).text)
        page.findViewById<View>(R.id.webview_iv_back).performClick()
        assertTrue(page.isFinishing)
    }
}
