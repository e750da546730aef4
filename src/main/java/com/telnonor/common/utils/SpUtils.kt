/*
 * Reads and writes settings in one private SharedPreferences file, which is fetched through the
 * app-wide context on each access. put picks the typed setter from the value's runtime type and
 * saves asynchronously with apply.
 */
package com.telnonor.common.utils

import android.content.Context
import android.content.SharedPreferences

object SpUtils {
    private const val SP_NAME = "enterpriseservice_sp"

    private val sp: SharedPreferences
        get() = AppHelper.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * Stores value by its runtime type; null removes the key.
     */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            // Types without their own branch, such as Double, are stored as their toString() text
            // and must be read back with getString.
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** "" when the key is absent. */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
}
