package com.telnonor.common.utils

import android.content.Context

object PackageUtils {
    /**
     * Returns the app's versionName ("" when the manifest has none).
     */
    fun versionName(context: Context): String {
        // Flags 0 ask only for basic package info, which includes versionName.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
