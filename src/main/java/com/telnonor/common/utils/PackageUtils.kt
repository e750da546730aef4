package com.telnonor.common.utils

import android.content.Context

object PackageUtils {
    /**
     * Despite the name, returns the app's versionName ("" when the manifest has none).
     */
    fun packageName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
