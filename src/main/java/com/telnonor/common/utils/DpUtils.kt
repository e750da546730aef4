/*
 * Converts dp to pixels with the app context's display density; adding 0.5 before truncating
 * rounds positive values to the nearest pixel.
 */
package com.telnonor.common.utils

object DpUtils {
    fun dp2px(dp: Float): Int {
        return (dp * AppHelper.mContext.resources.displayMetrics.density + 0.5f).toInt()
    }
}
