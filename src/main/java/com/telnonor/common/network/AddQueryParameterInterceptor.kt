/*
 * OkHttp interceptor that adds sign and timespan query parameters from ParameterUtils to every
 * request URL before forwarding it.
 */
package com.telnonor.common.network

import com.telnonor.common.utils.ParameterUtils
import okhttp3.Interceptor
import okhttp3.Response

class AddQueryParameterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends, so a sign already in the URL stays and a second is added.
        val modifiedUrl = request.url.newBuilder()
            .addQueryParameter("sign", ParameterUtils.getParameterSign())
            .addQueryParameter("timespan",  ParameterUtils.getParameterTime())
            .build()

        return chain.proceed(request.newBuilder().url(modifiedUrl).build())
    }
}
