/*
 * Follows company authentication from the enterprise-code tab. The first page is filled from the
 * server, and only the founding date is chosen there, on a wheel dialog. The licence page then
 * needs an SMS code and a picked picture. Both pages are fragments found by tag inside one
 * activity, and the back controls move between them before closing the screen. Each test starts
 * from a newly created company so that its stored authentication flag and founding date can be
 * read back.
 */
package com.telnonor.me

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.enterpriseservice.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

class CompanyTest : MeHost() {
    private fun CompanyActivity.page(tag: String): View {
        advance(10)
        // requireView throws if the fragment has no view; the advance first lets the pending
        // change be applied.
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** From the enterprise-code tab to the company screen, its first page filled from the server. */
    private fun openCompany(main: MainActivity): View {
        main.findViewById<View>(com.telnonor.enterpriseservice.R.id.main_tv_enterprise_code).performClick()
        advance(10)
        main.supportFragmentManager.findFragmentByTag("fragment_enterprise_code")!!.requireView()
            .findViewById<View>(com.telnonor.enterprisecode.R.id.enterprise_code_tv_go_authentication).performClick()
        val info = follow(CompanyActivity::class.java).page("fragment_add_company")
        // startsWith is used because the company name carries the id as a suffix, as the test
        // below asserts.
        waitUntil { info.text(R.id.add_company_tv_enterprise_name).startsWith("示例科技有限公司") }
        return info
    }

    /** Opens the date wheel, rolls (wheel id, rows) in order and confirms; returns the date shown. */
    private fun View.chooseDate(vararg rolls: Pair<Int, Int>): String {
        findViewById<View>(R.id.add_company_rl_time).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Rolls run in the order given, so a later month roll can change which days are valid.
        for ((wheel, rows) in rolls) dialog.findViewById<WheelView>(wheel).roll(rows)
        dialog.findViewById<View>(R.id.item_add_company_tv_ok).performClick()
        return text(R.id.add_company_tv_time)
    }

    @Test
    fun authenticationMarksTheCompanyAuthenticated() {
        val id = newCompany()
        val main = launch(id)
        val info = openCompany(main)
        assertEquals("示例科技有限公司$id", info.text(R.id.add_company_tv_enterprise_name))
        assertEquals("有限责任公司", info.text(R.id.add_company_tv_enterprise_type))
        // The year wheel opens on today's date, so rolling back one gives the same day one year
        // earlier.
        assertEquals(LocalDate.now().minusYears(1).toString(), info.chooseDate(R.id.item_add_company_wv_year to -1))
        info.findViewById<View>(R.id.me_add_company_tv_next).performClick()
        val company = info.context as CompanyActivity
        // back from the licence step to change the date
        company.page("fragment_add_company_message").findViewById<View>(R.id.me_add_company_message_iv_back).performClick()
        advance(10)
        assertTrue(info.isShown)
        val founded = LocalDate.now().minusYears(2).toString()
        // Reopening starts again from the current year, so -2 lands two years back, not three.
        assertEquals(founded, info.chooseDate(R.id.item_add_company_wv_year to -2))
        info.findViewById<View>(R.id.me_add_company_tv_next).performClick()
        val form = company.page("fragment_add_company_message")
        // The server fills in the legal person's phone, and the code is then requested for that
        // number.
        waitUntil { form.text(R.id.add_company_message_tv_legal_person_phone).isNotEmpty() }
        form.findViewById<View>(R.id.add_company_message_tv_get_code).performClick()
        waitUntil { toast() == "获取验证码成功" }
        form.findViewById<EditText>(R.id.add_company_message_et_check_code)
            .setText(server.lastCode(form.text(R.id.add_company_message_tv_legal_person_phone)))
        form.findViewById<View>(R.id.me_add_company_message_update_photo).performClick()
        pickPicture(company)
        form.findViewById<View>(R.id.add_company_message_tv_ok).performClick()
        waitUntil { toast() == "认证成功" }
        assertTrue(company.isFinishing)
        // stored reads the server's record, where the flag is now 1 and the founding date matches
        // the chosen one.
        assertEquals(1, stored(id).is_rz)
        assertEquals(founded, stored(id).chenglirqi)
        // the me tab, opened afterwards, shows the new state; its authentication row now only says so
        val me = main.meTab()
        waitUntil { me.text(R.id.me_fragment_tv_head_authentication_type) == "企业已认证" }
        me.findViewById<View>(R.id.me_fragment_rl_authentication).performClick()
        assertEquals("已认证", toast())
    }

    @Test
    fun dateWheelAndLicenceStepChecks() {
        val info = openCompany(launch(newCompany()))
        info.findViewById<View>(R.id.me_add_company_tv_next).performClick()
        assertEquals("请选择成立时间", toast())
        // the 31st, then February: the day follows the shorter month
        val today = LocalDate.now()
        val feb = today.minusYears(1).withMonth(2)
        // With today in month m on day d, the month roll 1-m reaches month 1 and the day roll 31-d
        // reaches day 31. The final +1 moves to February, and the shown day drops to that month's
        // last day. For m=5 and d=15 the rolls are -4 and +16.
        assertEquals(feb.withDayOfMonth(feb.lengthOfMonth()).toString(), info.chooseDate(R.id.item_add_company_wv_year to -1,
            R.id.item_add_company_wv_month to 1 - today.monthValue, R.id.item_add_company_wv_day to 31 - today.dayOfMonth,
            R.id.item_add_company_wv_month to 1))
        info.findViewById<View>(R.id.me_add_company_tv_next).performClick()
        val company = info.context as CompanyActivity
        val form = company.page("fragment_add_company_message")
        val ok = form.findViewById<View>(R.id.add_company_message_tv_ok)
        waitUntil { form.text(R.id.add_company_message_tv_legal_person_phone).isNotEmpty() }
        // The licence page checks the picture before it checks the code.
        ok.performClick()
        assertEquals("请选择图片", toast())
        form.findViewById<View>(R.id.me_add_company_message_update_photo).performClick()
        pickPicture(company)
        ok.performClick()
        assertEquals("验证码不能为空", toast())
        // A made-up code passes the local check, but the server refuses it and the screen stays
        // open.
        form.findViewById<EditText>(R.id.add_company_message_et_check_code).setText("000000")
        ok.performClick()
        waitUntil { toast() == "验证码错误或已过期" }
        assertTrue(!company.isFinishing)
        // the code button counts down 5 seconds before it can be used again
        val getCode = form.findViewById<TextView>(R.id.add_company_message_tv_get_code)
        getCode.performClick()
        advance(10)
        assertEquals("倒计时5", getCode.text)
        advance(5000)
        assertEquals("获取验证码", getCode.text)
        // the back key returns to the first step, then closes the screen
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press leaves the licence page for the first page; only the second
        // finishes the activity.
        company.dispatchKeyEvent(back)
        advance(10)
        assertTrue(info.isShown && !form.isShown)
        company.dispatchKeyEvent(back)
        assertTrue(company.isFinishing)
    }
}
