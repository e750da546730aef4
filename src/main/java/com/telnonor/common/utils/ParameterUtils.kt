package com.telnonor.common.utils

/**
 * Values of the sign and timespan query parameters; the same fixed values InterceptorUtil sends
 * as headers.
 */
object ParameterUtils {
    /**
     * Both return constant strings, so every caller always gets the same values.
     */
    fun getParameterSign(): String = "20181018000061"

    fun getParameterTime(): String = "20181130000009"
}
