package com.telnonor.common.support

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

class StatusBar {

    /**
     * Transparent status bar with dark icons; the page background shows behind it and the layout
     * still starts below it.
     */
    fun fitSystemBar(activity: Activity) {
        val window = activity.window
        // statusBarColor takes effect only with the translucent flag off and the window drawing
        // bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // This assignment clears any other visibility flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
