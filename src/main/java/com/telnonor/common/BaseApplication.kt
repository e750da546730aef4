/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex first.
 * onCreate then publishes the instance through the companion, configures ARouter with logging and
 * debug mode, registers the LoadSir callbacks and initializes AppHelper.
 */
package com.telnonor.common

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadSir
import com.telnonor.common.loadsir.EmptyCallback
import com.telnonor.common.loadsir.ErrorCallback
import com.telnonor.common.loadsir.LoadingCallback
import com.telnonor.common.utils.AppHelper

open class BaseApplication : Application() {
    companion object {
        /**
         * This stays null until onCreate assigns it, so any read before then gets null.
         */
        var _context: Application? = null
        val context: Application?
            get() {
                return _context
            }
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("sdlkjfskdlfsdf", "4")
        // This is assigned before the init calls, so code they trigger can already reach the
        // application through the companion.
        _context = this;
        initARouter()
        initLoadSir()
        AppHelper.init(applicationContext)
    }

    open fun showToast(data: String) {
        Toast.makeText(applicationContext, data, Toast.LENGTH_SHORT).show()
    }

    private fun initLoadSir() {
        // commit makes these three callbacks part of LoadSir's default instance, which screens can
        // register against later.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .commit();
    }

    private fun initARouter() {
        Log.e("lfkjsdfsdf", "1")
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        ARouter.init(this);
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so MultiDex is installed before any onCreate
        // code loads classes.
        MultiDex.install(base)
    }
}
