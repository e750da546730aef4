/*
 * Stores a Context passed to init; reading mContext before init throws
 * UninitializedPropertyAccessException.
 */
package com.telnonor.common.utils

import android.content.Context

object AppHelper {
    lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context
    }

}
