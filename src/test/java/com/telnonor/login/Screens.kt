package com.telnonor.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnonor.AppTest
import com.telnonor.enterpriseservice.ui.MainActivity
import org.robolectric.shadows.ShadowToast

/** Typing and tapping as the user does, shared by the login, ID photo and enterprise code tests. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Taps the view and returns the toast that the tap showed at once (null for none). */
fun Activity.tap(id: Int): String? {
    // Clears earlier toasts, so only a toast shown during this click is returned. Anything shown
    // later is missed.
    ShadowToast.reset()
    findViewById<View>(id).performClick()
    return ShadowToast.getTextOfLatestToast()
}

/** The me tab's login button, as a logged-out user reaches the login screen. */
fun AppTest.loginFromMeTab(main: MainActivity): LoginActivity {
    main.findViewById<View>(R.id.main_tv_me).performClick()
    advance(10)
    main.findViewById<View>(R.id.me_tv_login).performClick()
    return follow(LoginActivity::class.java)
}

/** Fills in code and password, logs in and waits for the screen to close or a toast to show. */
fun AppTest.logIn(login: LoginActivity, code: String, password: String): String? {
    login.type(R.id.login_et_number, code)
    login.type(R.id.login_et_password, password)
    // Cleared so a toast left from an earlier attempt isn't taken as this one's answer.
    ShadowToast.reset()
    login.findViewById<View>(R.id.login_tv_login).performClick()
    // Success closes the screen without a toast, so null comes back. Failure shows a toast.
    waitUntil { login.isFinishing || ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()
}

/** Taps a button whose answer comes from the server and returns the toast it brings. */
fun AppTest.submit(a: Activity, id: Int): String {
    a.tap(id)
    // tap cleared old toasts, so this waits for the first toast after the tap. A local check
    // message ends the wait at once.
    waitUntil { ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()
}

/** Taps a get-code button (no check message) and returns the code the server sent to [mobile]. */
fun AppTest.requestCode(a: Activity, button: Int, mobile: String): String {
    // A check message means no code was requested, so this fails fast instead of waiting.
    check(a.tap(button) == null)
    // Matches any toast shown since the tap, not only the latest.
    waitUntil { ShadowToast.showedToast("发送成功") }
    return AppTest.server.lastCode(mobile)
}
