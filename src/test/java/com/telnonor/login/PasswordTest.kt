/*
 * Exercises password reset from the login screen and password change from settings. Reset takes a
 * mobile, an SMS code read back from the test server, and a new password typed twice. Its local
 * checks run in a fixed order before the server is asked. Success is proven by logging in with the
 * new password while the old one is refused. Change starts from a launch for a company added to
 * the server, and only the server can reject the old password.
 */
package com.telnonor.login

import android.view.View
import com.telnonor.AppTest
import com.telnonor.me.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordTest : AppTest() {
    /**
     * The default argument launches a fresh main screen; callers pass their own login screen when
     * they need it again afterwards.
     */
    private fun openReset(login: LoginActivity = loginFromMeTab(launch())): UpdatePasswordCheckActivity {
        login.findViewById<View>(R.id.login_tv_get_password).performClick()
        return follow(UpdatePasswordCheckActivity::class.java)
    }

    @Test
    fun forgotPasswordResetsItThenLoginUsesTheNewOne() {
        // Registers a company with a code, a password and two mobiles; the reset below goes
        // through the second mobile.
        server.addCompany("91330000PWD000001A", "123456", "13722220001", "13722220002")
        val login = loginFromMeTab(launch())
        val reset = openReset(login)
        reset.type(R.id.update_password_check_et_number, "13722220002")
        reset.type(R.id.update_password_check_et_password, requestCode(reset, R.id.update_password_check_tv_get_code, "13722220002"))
        reset.type(R.id.update_password_check_et_new_pwd, "654321")
        reset.type(R.id.update_password_check_tv_ok_pwd, "654321")
        assertEquals("更改成功", submit(reset, R.id.update_password_check_tv_next))
        assertTrue(reset.isFinishing)

        assertEquals("账号或密码错误", logIn(login, "91330000PWD000001A", "123456"))
        assertEquals(null, logIn(login, "91330000PWD000001A", "654321"))
    }

    @Test
    fun forgotPasswordChecksCountdownAndUnknownMobile() {
        val reset = openReset()
        val code = R.id.update_password_check_tv_get_code
        assertEquals("手机号码不能为空", reset.tap(code))
        reset.type(R.id.update_password_check_et_number, "12722220003")
        assertEquals("请填写正确手机号", reset.tap(code))
        reset.type(R.id.update_password_check_et_number, "13722220003")
        requestCode(reset, code, "13722220003")
        // The button counts down from 5 right after the code is sent and shows its label again
        // after advance(5000).
        assertEquals("倒计时5", reset.text(code))
        advance(5000)
        assertEquals("获取验证码", reset.text(code))

        val next = R.id.update_password_check_tv_next
        assertEquals("验证码不能为空", reset.tap(next))
        reset.type(R.id.update_password_check_et_password, "123456")
        assertEquals("新密码不能为空", reset.tap(next))
        reset.type(R.id.update_password_check_et_new_pwd, "12345")
        assertEquals("请正确填写新密码", reset.tap(next))
        reset.type(R.id.update_password_check_et_new_pwd, "123456")
        assertEquals("确认密码不能为空", reset.tap(next))
        reset.type(R.id.update_password_check_tv_ok_pwd, "12345")
        assertEquals("请正确填确认新密码", reset.tap(next))
        reset.type(R.id.update_password_check_tv_ok_pwd, "123457")
        assertEquals("新密码确认失败，请检测", reset.tap(next))
        reset.type(R.id.update_password_check_tv_ok_pwd, "123456")
        // Every local check passes at this point, so the unknown-mobile message comes from the
        // server's answer, which is why submit waits for it.
        assertEquals("该手机号未注册", submit(reset, next))
        assertFalse(reset.isFinishing)
    }

    @Test
    fun changePasswordFromSettingsChecksOldPasswordAndStoresNewOne() {
        // addCompany returns the new id, which is passed to launch as a string so that the me tab
        // and settings belong to that company.
        val id = server.addCompany("91330000PWD000002B", "123456", "13722220004", "13722220005")
        val main = launch(id.toString())
        main.findViewById<View>(R.id.main_tv_me).performClick()
        advance(10)
        main.findViewById<View>(R.id.me_iv_setting).performClick()
        follow(SettingActivity::class.java).findViewById<View>(R.id.setting_rl_update_pwd).performClick()
        val change = follow(UpdatePasswordActivity::class.java)
        val ok = R.id.update_password_check_tv_ok
        assertEquals("旧密码不能为空", change.tap(ok))
        change.type(R.id.update_password_et_old_number, "111111")
        assertEquals("新密码不能为空", change.tap(ok))
        change.type(R.id.update_password_et_new_number, "654321")
        assertEquals("确认密码不能为空", change.tap(ok))
        change.type(R.id.update_password_et_ok_number, "654320")
        assertEquals("新密码确认失败，请检测", change.tap(ok))
        change.type(R.id.update_password_et_ok_number, "654321")
        // Only the server detects a wrong old password; the screen stays open for a retry, which
        // the next step makes.
        assertEquals("原密码错误", submit(change, ok))
        assertFalse(change.isFinishing)

        change.type(R.id.update_password_et_old_number, "123456")
        assertEquals("更改成功", submit(change, ok))
        assertTrue(change.isFinishing)
        val login = open<LoginActivity>(android.content.Intent(main, LoginActivity::class.java))
        assertEquals(null, logIn(login, "91330000PWD000002B", "654321"))
    }
}
