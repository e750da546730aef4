/*
 * Application class that, as the process starts, sets up Koin dependency injection with the app's
 * feature modules. Only when a stored preference flag equals 1 does it also set up JPush, tag the
 * device from the stored login id, and start Bugly crash reporting. attachBaseContext installs
 * MultiDex before onCreate runs. Results of the tag request come back to mAliasCallback.
 */
package com.telnonor.enterpriseservice

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.telnonor.common.BaseApplication
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.enterpriseservice.di.moduleLogin
import com.telnonor.enterpriseservice.di.moduleMe
import com.telnonor.enterpriseservice.di.moduleSplash
import com.telnonor.home.di.moduleHome
import com.telnonor.home.di.moduleService
import com.tencent.bugly.crashreport.CrashReport
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MainApp : BaseApplication() {
    /**
     * Passed to startKoin in initKoin, so any definition a screen injects must come from one of
     * these modules.
     */
    private val modules = arrayListOf(moduleSplash, moduleLogin, moduleHome, moduleService, moduleMe)

    override fun onCreate() {
        super.onCreate()
        Log.e("sdlkjfskdlfsdf","3")
        // Runs before the flag check, so Koin is started even when push and crash reporting are
        // skipped.
        initKoin()
        var isDebug: Boolean = false
        // Any stored value other than 1 skips all push and crash-report setup for this launch.
        if (SpUtils.getInt(Constants.SP_KEY_IS_FIRST_LOGIN) == 1) {
            LoggerUtils.e("sdkfjvsdfsdf","2")
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            var userid = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
            LoggerUtils.e("lsdkfsdlfsdfd",userid)
            // Example: a stored login id of "42" gives the single tag "alias_42"; the outcome is
            // delivered to mAliasCallback.
            JPushInterface.setTags(this, setOf("alias_$userid"), mAliasCallback)
            CrashReport.initCrashReport(this, Constants.KEY_BUGLY, isDebug)
        }
    }

    var mApplication1: MainApp? = null

    /**
     * Looks only at the first running task: an empty list returns false, and a null topActivity
     * throws at the non-null assertion.
     */
    fun isTopActivity(context: Context): Boolean {
        var isTop = false
        val am = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cn = am.getRunningTasks(1)
        if (cn.size > 0) {
            val name = cn[0].topActivity
            //通过包名判断
            if ("com.jzsapp.jzservercord" == name!!.packageName) {
                isTop = true
            }
        }
        return isTop
    }

    private fun initKoin() {
        startKoin {
            androidLogger()
            androidContext(this@MainApp)
            modules(modules)
        }
    }

    /**
     * MultiDex must be installed here, before onCreate, so that classes in secondary dex files can
     * be loaded.
     */
    protected override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    /**
     * Only result code 0 is logged; every other code is ignored without any retry.
     */
    private val mAliasCallback =
        TagAliasCallback { code, alias, tags ->
            when (code) {
                0 -> {
                    LoggerUtils.e("asdkfusfsdfd","1")
                }
            }
        }
}
