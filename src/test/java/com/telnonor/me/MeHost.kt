package com.telnonor.me

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telnonor.AppTest
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.common.network.RetrofitManager
import com.telnonor.common.utils.AESUtils
import com.telnonor.enterpriseservice.ui.MainActivity
import com.telnonor.repo.CompanyInfoApi
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Helpers of the me part's tests: the me tab, a company of the test's own, the picker's answer. */
abstract class MeHost : AppTest() {
    /** A new complete company with unique code and mobiles; its id as the app stores it. */
    fun newCompany(): String {
        val n = System.nanoTime() % 100_000_000
        return server.addCompany("91%016d".format(n), "123456", "136%08d".format(n), "137%08d".format(n)).toString()
    }

    fun MainActivity.meTab(): View {
        findViewById<TextView>(R.id.main_tv_me).performClick()
        advance(10)
        return supportFragmentManager.findFragmentByTag("fragment_me")!!.requireView()
    }

    /** Answers the picker [host] opened last as the gallery would: one small PNG chosen. */
    fun pickPicture(host: Activity) {
        val picker = checkNotNull(nextIntent()) { "no picker opened" }
        val file = File.createTempFile("pick", ".png").apply {
            writeBytes(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
        }
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; mimeType = "image/png" }
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** The company as the server now stores it. */
    fun stored(id: String): CompanyInfoBean = runBlocking {
        RetrofitManager.initRetrofit().getService(CompanyInfoApi::class.java)
            .getCompanytInfoData(AESUtils.getMes(JSONObject().put("company_id", id))).data!!
    }

    /** The last entry the stub server recorded in its private list [name] ("feedback", "comments"). */
    fun lastRecord(name: String): Map<*, *>? {
        val backend = server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val list = backend.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(backend) as List<*>
        return synchronized(backend) { list.lastOrNull() as Map<*, *>? }
    }

    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}
