package com.telnonor

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telnonor.common.network.RetrofitManager
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.common.sqlist.DBService
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.ui.AdvertisingActivity
import com.telnonor.enterpriseservice.ui.MainActivity
import com.telnonor.enterpriseservice.ui.SplashActivity
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stubserver.StubServer
import java.io.File
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * Runs the app as Android would, from its Application, against the stub server on this machine
 * (the app's base_url). The host's static state (Koin, ARouter, EventBus, Glide, the message
 * database) is reset after each test, as a new process would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /**
         * Lazy, so the server starts once per JVM and every test class shares it. The port must
         * match the app's base_url, which the advert test checks as localhost:8360.
         */
        val server: StubServer by lazy { StubServer.start(8360) }
    }

    init {
        // Touching the server here starts it before the first test builds any activity.
        server
    }

    @After
    fun resetHost() {
        // A request still under way would answer into the next test: let it land in this one.
        (RetrofitManager::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit?)
            ?.let { (it.callFactory() as OkHttpClient).dispatcher }
            ?.let { waitUntil { it.runningCallsCount() + it.queuedCallsCount() == 0 } }
        // Runs the main-thread callbacks of the calls that just ended while this test's objects
        // still exist.
        ShadowLooper.idleMainLooper()
        // Koin must be stopped, or the next Application start fails because Koin is already
        // started.
        stopKoin()
        // ARouter and its internal launcher each keep their own hasInit flag. Both are cleared so
        // the next start initialises routing again.
        for (cls in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            cls.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // The next EventBus.getDefault() builds a fresh bus, so subscribers from earlier
        // activities get no events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        Glide.tearDown()
        // Cleared so the message database service is built again for the next test.
        DBService::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starts the app from its launcher as a returning user (the guide already seen): splash, the
     * advert's skip, then the main screen, optionally with the stored session of a logged-in company.
     */
    fun launch(companyId: String = ""): MainActivity {
        // 1 marks the guide as seen, so the splash skips the consent dialog and goes to the
        // advert.
        SpUtils.put("sp_key_is_first_login", 1)
        // The default empty id leaves the user logged out.
        SpUtils.put("sp_key_login_id", companyId)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash finishes only after its timer, so app time is moved on in 100 ms steps.
        waitUntil { advance(100); splash.isFinishing }
        // Tapping the countdown label skips the rest of the advert.
        follow(AdvertisingActivity::class.java).findViewById<TextView>(R.id.advertising_advertising_tv).performClick()
        return follow(MainActivity::class.java)
    }

    /** Answers the picker [host] opened last as the gallery would: one small PNG chosen. */
    fun pickPicture(host: Activity) {
        // The picker is the activity the host started last. Its intent carries the request code
        // the result is matched against.
        val picker = checkNotNull(nextIntent()) { "no picker opened" }
        val file = File.createTempFile("pick", ".png").apply {
            writeBytes(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        }
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; mimeType = "image/png" }
        // Delivered to the host's onActivityResult as the gallery would return it.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** Drags the wheel by [rows] rows (negative: towards earlier items), as a finger would, then lets go. */
    fun WheelView.roll(rows: Int) {
        // One row is taken as 40 dp. A positive rows gives a negative dy, so the finger moves up
        // and later items come in.
        val dy = -rows * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
        // The finger reaches dy at 1 s and holds still until 2 s. The velocity at release is then
        // near zero, so the wheel settles on the row without a fling.
        for ((t, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 0f), Triple(1000L, MotionEvent.ACTION_MOVE, dy),
                Triple(1990L, MotionEvent.ACTION_MOVE, dy), Triple(2000L, MotionEvent.ACTION_UP, dy))) {
            onTouchEvent(MotionEvent.obtain(0, t, action, 0f, y, 0))
        }
    }

    /** Runs the main looper until [done] holds, giving the server's answers time to arrive. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Checked before each idle, so a condition that never holds fails after timeoutMs of
            // real time.
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            // Real time passes so network threads can deliver responses for the next idle to run.
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of app time pass on the main looper (timers, delayed posts). */
    fun advance(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** The activity the app asked Android to start last, or null. */
    fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the activity that [intent] names, as Android would after a navigation. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the app's last navigation and checks its target. */
    fun <T : Activity> follow(expected: Class<T>): T {
        val intent = checkNotNull(nextIntent()) { "no activity was started" }
        // Fails with the class actually started, not just a mismatch.
        check(intent.component!!.className == expected.name) { "started ${intent.component!!.className}" }
        return open(intent)
    }
}
