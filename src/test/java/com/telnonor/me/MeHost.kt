package com.telnonor.me

import android.view.View
import android.widget.TextView
import com.telnonor.AppTest
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.common.network.RetrofitManager
import com.telnonor.common.utils.AESUtils
import com.telnonor.enterpriseservice.ui.MainActivity
import com.telnonor.repo.CompanyInfoApi
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** Helpers of the me part's tests: the me tab and a company of the test's own. */
abstract class MeHost : AppTest() {
    /** A new complete company with unique code and mobiles; its id as the app stores it. */
    fun newCompany(): String {
        // n is below 10^8 and padded. For n = 12345678 the code is 910000000012345678 (18
        // characters) and the mobiles are 13612345678 and 13712345678.
        val n = System.nanoTime() % 100_000_000
        return server.addCompany("91%016d".format(n), "123456", "136%08d".format(n), "137%08d".format(n)).toString()
    }

    fun MainActivity.meTab(): View {
        findViewById<TextView>(R.id.main_tv_me).performClick()
        advance(10)
        return supportFragmentManager.findFragmentByTag("fragment_me")!!.requireView()
    }

    /** The company as the server now stores it. */
    fun stored(id: String): CompanyInfoBean = runBlocking {
        // Reads through the app's API from the server, so it shows what was stored rather than the
        // screen.
        RetrofitManager.initRetrofit().getService(CompanyInfoApi::class.java)
            .getCompanytInfoData(AESUtils.getMes(JSONObject().put("company_id", id))).data!!
    }

    /** The last entry the stub server recorded in its private list [name] ("feedback", "comments"). */
    fun lastRecord(name: String): Map<*, *>? {
        // Reads private fields by name, so the names must match the stub server's fields.
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val list = backend.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(backend) as List<*>
        // null when the list is still empty.
        return synchronized(backend) { list.lastOrNull() as Map<*, *>? }
    }

    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}
