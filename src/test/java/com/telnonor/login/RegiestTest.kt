/*
 * Walks the three-step registration screen. Step one takes bottom-dialog pickers, company and
 * legal-person fields and an SMS code; step two takes the agent's details, a password and a second
 * code; step three only confirms. Each step's button checks fields locally and toasts the first
 * problem before the server is asked, and a server pass reveals the next step's button in the same
 * activity. Codes are read back from the test server by mobile, and the finished account is proven
 * by logging in with the new credit code and password.
 */
package com.telnonor.login

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import com.telnonor.AppTest
import com.telnonor.common.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RegiestTest : AppTest() {
    private fun openRegiest(): RegiestActivity {
        loginFromMeTab(launch()).findViewById<View>(R.id.login_tv_regiest).performClick()
        return follow(RegiestActivity::class.java)
    }

    /** Opens a picker row's bottom dialog (filled from the server where the code fetches) and returns it. */
    private fun picker(a: RegiestActivity, row: Int): Dialog {
        // The previous dialog stays the latest until a new one shows, so the wait compares
        // identity to skip it.
        val before = ShadowDialog.getLatestDialog()
        a.findViewById<View>(row).performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Confirming without rolling takes the list's first entry, as the enterprise type and nation
     * checks in the first test show.
     */
    private fun pickFirst(a: RegiestActivity, row: Int) =
        picker(a, row).findViewById<View>(R.id.item_regiest_select_dialog_tv_ok).performClick()

    private fun fillStep1(a: RegiestActivity, code: String, mobile: String) {
        // Pickers are filled first so that the text fields' checks can be reached; the code and
        // mobile come from the caller so each test registers its own.
        for (row in listOf(R.id.regiest_guide_rl_enterprise_type, R.id.regiest_guide_rl_legal_person_type,
                R.id.regiest_guide_rl_legal_person_six, R.id.regiest_guide_rl_legal_person_nation)) pickFirst(a, row)
        a.type(R.id.regiest_et_company_name, "注册测试有限公司")
        a.type(R.id.regiest_et_credit_code, code)
        a.type(R.id.regiest_et_legal_person_name, "王五")
        a.type(R.id.regiest_et_legal_person_card, "110101198001011111")
        a.type(R.id.regiest_et_legal_person_number, mobile)
    }

    @Test
    fun registerThreeStepsThenLoginWithNewCode() {
        val a = openRegiest()
        fillStep1(a, "91330000REG000001A", "13711110001")
        assertEquals("有限责任公司", a.text(R.id.regiest_guide_tv_enterprise_type))
        assertEquals("汉族", a.text(R.id.regiest_guide_tv_legal_person_nation))
        // The code must come from requestCode for this same mobile, because the server checks it
        // on submit.
        a.type(R.id.regiest_et_guide1_check_code, requestCode(a, R.id.regiest_tv_get_check_code, "13711110001"))
        assertEquals("提交成功", submit(a, R.id.regiest_tv_guide1_next))
        // The safe call together with == true treats a view that cannot be found yet as not shown.
        waitUntil { a.findViewById<View>(R.id.regiest_tv_guide2_next)?.isShown == true }

        a.type(R.id.regiest_et_agent_name, "赵六")
        a.type(R.id.regiest_et_agent_id_card, "110101199101012222")
        a.type(R.id.regiest_et_guide2_password, "abc123")
        a.type(R.id.regiest_et_agent_number, "13711110002")
        a.type(R.id.regiest_et_guide2_check_code, requestCode(a, R.id.regiest_tv_get_agent_check_code, "13711110002"))
        assertEquals("注册成功", submit(a, R.id.regiest_tv_guide2_next))
        waitUntil { a.findViewById<View>(R.id.regiest_tv_guide3_next)?.isShown == true }
        a.findViewById<View>(R.id.regiest_tv_guide3_next).performClick()

        assertTrue(a.isFinishing)
        assertEquals(null, logIn(follow(LoginActivity::class.java), "91330000REG000001A", "abc123"))
        assertNotEquals("", SpUtils.getString("sp_key_login_id"))
        // The stored company name matches the registration data, showing that the login used the
        // newly created account.
        assertEquals("注册测试有限公司", SpUtils.getString("sp_key_login_comp_name"))
    }

    @Test
    fun step1ChecksPickersCountdownAndWrongCode() {
        val a = openRegiest()
        val next = R.id.regiest_tv_guide1_next
        // Step one checks its pickers in order before it checks any text field.
        assertEquals("请选择企业类型", a.tap(next))
        pickFirst(a, R.id.regiest_guide_rl_enterprise_type)
        assertEquals("请选择法人类型", a.tap(next))
        // The sex picker offers the code's own two choices; the chosen one is shown.
        val sex = picker(a, R.id.regiest_guide_rl_legal_person_six)
        sex.findViewById<View>(R.id.item_regiest_select_dialog_tv_ok).performClick()
        assertEquals("男", a.text(R.id.regiest_guide_tv_legal_person_six))

        // This short mobile gets past the step button here but is rejected by the get-code button
        // below.
        fillStep1(a, "91330000REG000002B", "137111")
        a.type(R.id.regiest_et_legal_person_card, "11010119800101")
        assertEquals("请正确输入法定代表人身份证号", a.tap(next))
        a.type(R.id.regiest_et_legal_person_card, "110101198001011111")
        assertEquals("请输入验证码", a.tap(next))
        a.type(R.id.regiest_et_guide1_check_code, "12345")
        assertEquals("请正确输入验证码", a.tap(next))

        val codeButton = R.id.regiest_tv_get_check_code
        assertEquals("请正确输入法定代表人手机号", a.tap(codeButton))
        a.type(R.id.regiest_et_legal_person_number, "13711110003")
        val code = requestCode(a, codeButton, "13711110003")
        assertEquals("倒计时5", a.text(codeButton))
        advance(1000)
        assertEquals("倒计时4", a.text(codeButton))
        // A tap during the countdown sends nothing new: the server's last code for this mobile is
        // unchanged.
        a.tap(codeButton)
        assertEquals(code, server.lastCode("13711110003"))
        advance(4000)
        assertEquals("获取验证码", a.text(codeButton))

        // Picks a six-digit code that always differs from the one sent, so the server must refuse
        // it.
        a.type(R.id.regiest_et_guide1_check_code, if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误或已过期", submit(a, next))
        // A refused code keeps step one on screen.
        assertTrue(a.findViewById<View>(next).isShown)
    }

    @Test
    fun step2ChecksThenBackToStep1AndToLogin() {
        val a = openRegiest()
        fillStep1(a, "91330000REG000003C", "13711110004")
        a.type(R.id.regiest_et_guide1_check_code, requestCode(a, R.id.regiest_tv_get_check_code, "13711110004"))
        a.tap(R.id.regiest_tv_guide1_next)
        waitUntil { a.findViewById<View>(R.id.regiest_tv_guide2_next)?.isShown == true }

        val next = R.id.regiest_tv_guide2_next
        assertEquals("请输入经办人姓名", a.tap(next))
        a.type(R.id.regiest_et_agent_name, "赵六")
        a.type(R.id.regiest_et_agent_id_card, "1101011991")
        assertEquals("请正确输入经办人身份证号", a.tap(next))
        a.type(R.id.regiest_et_agent_id_card, "110101199101012222")
        a.type(R.id.regiest_et_guide2_password, "abc12")
        assertEquals("请正确输入密码", a.tap(next))
        a.type(R.id.regiest_et_guide2_password, "abc123")
        assertEquals("请输入经办人手机号", a.tap(next))
        a.type(R.id.regiest_et_agent_number, "1371111")
        assertEquals("请正确输入经办人手机号", a.tap(R.id.regiest_tv_get_agent_check_code))

        // The back key on step two returns to step one instead of closing the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        advance(10)
        assertTrue(a.findViewById<View>(R.id.regiest_tv_guide1_next).isShown)
        assertTrue(!a.isFinishing)
        // Back from step 1 (here the toolbar arrow) leaves registration for the login screen.
        a.findViewById<View>(R.id.regiest_iv_back).performClick()
        follow(LoginActivity::class.java)
        assertTrue(a.isFinishing)
    }
}
