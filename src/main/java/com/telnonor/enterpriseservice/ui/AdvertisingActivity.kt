/*
 * Shows a full-screen image whose path comes from the intent extras, then counts down from three
 * before opening the main screen. initData loads the image and starts a RxTimer with this activity
 * as its callback, passing 0 and 1000 as arguments. action treats each tick number as elapsed
 * seconds, rewrites the skip label and navigates when the count reaches zero. Tapping the label
 * cancels the timer and navigates at once. onDestroy cancels the timer again.
 */
package com.telnonor.enterpriseservice.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.RxTimer
import com.telnonor.common.utils.ScreenUtils
import com.telnonor.enterpriseservice.R
import com.telnonor.enterpriseservice.databinding.ActivityAdvertisingBinding

@Route(path = Constants.PATH_ADVERTISING_ADVERTISING)
class AdvertisingActivity : BaseActivity<ActivityAdvertisingBinding>(), RxTimer.RxAction {
    private var timer: RxTimer? = null
    private val countdownSeconds = 3
    override fun getLayoutId(): Int {
        return R.layout.activity_advertising
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bundle: Bundle? = intent.extras
        val ivPath = bundle?.getString(Constants.PARAMETER_ADVERTISING_IV_PATH)
        val advertisingAdvertisingIv: ImageView = findViewById(R.id.advertising_advertising_iv)
        // The image is sized to the full screen width and height before it is loaded into the
        // view.
        Glide.with(this@AdvertisingActivity).load(ivPath)
                .override(ScreenUtils.getScreenWidth(this@AdvertisingActivity),
                        ScreenUtils.getScreenHeight(this@AdvertisingActivity)).into(advertisingAdvertisingIv)
        timer = RxTimer()
        timer?.interval(0L, 1000L, this)
        val advertisingAdvertisingTv: TextView = findViewById(R.id.advertising_advertising_tv)
        // The label starts at the full count, so it reads 3s before any tick changes it.
        advertisingAdvertisingTv.text = countdownSeconds.toString() +"s 跳过"
        advertisingAdvertisingTv.setOnClickListener{
            timer?.cancel()
            ARouter.getInstance().build(Constants.PATH_MAIN_MAINACTIVITY).navigation()
            finish()
        }
    }

    override fun action(number: Long) {
        // Only ticks 1 to 3 change the label, and any other tick number is ignored. For example,
        // tick 2 gives 3 - 2 = 1 and shows 1s, and tick 3 gives 0, shows 0s and navigates.
        if (number in 1..3) {
            var num = countdownSeconds -number
            val advertisingAdvertisingTv: TextView = findViewById(R.id.advertising_advertising_tv)
            advertisingAdvertisingTv.text = "$num" +"s 跳过"
            if ("0" == "$num") {
                ARouter.getInstance().build(Constants.PATH_MAIN_MAINACTIVITY).navigation()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here also covers the paths where the skip tap or the final tick already
        // called finish.
        timer?.cancel()
    }
}
