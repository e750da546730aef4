package com.telnonor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.ui.SplashActivity
import com.telnonor.home.shown
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The app's start (README: `mvn test -Dtest=Start`), not a test: launches the app as Android would,
 * MainApp and then the launcher SplashActivity, against the stub server on this machine. It plays only
 * the system's part: it starts each activity the app asks for, and for each screen and each dialog
 * shown over it prints the visible texts and the last toast, and writes a PNG into target/start/.
 * With -Dstart.returning the app's data is that of a returning user (consent given, guide seen).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    /**
     * The folder is created when the object is made, so every PNG write finds it.
     */
    private val out = File("target/start").apply { mkdirs() }
    /**
     * Remembers printed dialogs so each one is shown once while it stays open.
     */
    private val shown = mutableSetOf<Dialog>()
    private var shots = 0

    /** The user's part, if given: -Dstart.taps="同意,..." taps the shown text; "hint=value" types into a field. */
    private val taps = ArrayDeque(System.getProperty("start.taps", "").split(',').filter { it.isNotEmpty() })
    private var toast: CharSequence? = null
    private val stack = ArrayDeque<Activity>()

    @Test
    fun start() {
        // 1 marks the guide as seen; without the property the app starts as on first install.
        if (System.getProperty("start.returning") != null) SpUtils.put("sp_key_is_first_login", 1)
        var activity = open<Activity>(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name))
        // At most 40 screenshots, which also bounds the loop if the app keeps opening screens.
        while (shots < 40) {
            var intent = settle()
            show(activity.localClassName, activity.window.decorView)
            for (dialog in ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing && shown.add(dialog)) show("dialog", dialog.window!!.decorView)
            }
            // A toast is printed only when its text differs from the last one printed.
            ShadowToast.getTextOfLatestToast()?.takeIf { it != toast }?.let { toast = it; println("  toast: $it") }
            // A tap is used only when the app started nothing by itself, so queued taps go to the
            // screen they were meant for.
            if (intent == null && taps.isNotEmpty() && act(taps.first(), activity)) {
                println("-- " + taps.removeFirst())
                continue
            }
            // The screen stays as long as the app keeps it: its timers run for up to 10 s of app time.
            for (i in 0 until 100) {
                if (intent != null || activity.isFinishing) break
                advance(100)
                intent = nextIntent()
            }
            if (intent != null) {
                // A finishing screen is not stacked, so going back never returns to it.
                if (!activity.isFinishing) stack.addLast(activity)
                activity = open(intent)
            } else {
                // A finished screen gives way to the one under it; a screen that stays waits for its user.
                if (!activity.isFinishing) break
                // Pops until a live screen is found. If the stack empties first, the loop below
                // ends the run.
                while (activity.isFinishing && stack.isNotEmpty()) activity = stack.removeLast()
                if (activity.isFinishing) break
            }
        }
    }

    private fun act(step: String, activity: Activity): Boolean {
        // The latest dialog comes first and the activity last, so a tap reaches what is on top.
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } +
            activity.window.decorView
        // Splits at the first = only, so "名称=a=b" types "a=b" into the field hinted 名称.
        val (label, value) = step.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
        val view = roots.firstNotNullOfOrNull { if (value == null) it.shown(label) else field(it, label) } ?: return false
        if (value != null) view.text = value
        else generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick()
        return true
    }

    /** The shown field under [view] whose hint is [hint], or null. */
    private fun field(view: View, hint: String): TextView? = when {
        // Hidden subtrees are skipped, so a hidden field with the same hint is never typed into.
        !view.isShown -> null
        view is TextView && view.hint?.toString() == hint -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it), hint) }
        else -> null
    }

    /** Gives the screen 1 s of app time and the server's answers; returns the activity it started, if any. */
    private fun settle(): Intent? {
        // Ten rounds give 1 s of app time, with 50 ms of real sleep each so server answers can
        // arrive.
        for (i in 0 until 10) {
            advance(100)
            Thread.sleep(50)
            nextIntent()?.let { return it }
        }
        return null
    }

    private fun show(name: String, root: View) {
        // The shot number leads the name, so the files sort in order; the third shot of
        // com.x.MainActivity becomes 03-MainActivity.png.
        val file = File(out, "%02d-%s.png".format(++shots, name.substringAfterLast('.')))
        println("== $name (${file.path})")
        texts(root)
        // A view that was never laid out has zero size, and createBitmap throws on 0. Only its
        // texts are printed.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View) {
        // Hidden views and their children print nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
