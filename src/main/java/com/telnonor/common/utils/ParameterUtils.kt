package com.telnonor.common.utils

/**
 * Values of the sign and timespan query parameters; the same fixed values InterceptorUtil sends
 * as headers.
 */
object ParameterUtils {
    fun getParameterSign(): Any = "20181018000061"

    fun getParameterTime(): Any = "20181130000009"
}
