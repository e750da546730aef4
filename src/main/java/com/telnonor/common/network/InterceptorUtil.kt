/*
 * Builds an OkHttp interceptor that adds a JSON Content-Type header and fixed sign and timespan
 * headers to each request before forwarding it.
 */
package com.telnonor.common.network

import okhttp3.Interceptor

class InterceptorUtil {

    /**
     * 头文件拦截器
     */
    fun headerInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
            builder
                .addHeader("Content-Type", "application/json")
                .addHeader("sign", "20181018000061")
                .addHeader("timespan", "20181130000009")
            chain.proceed(builder.build())
        }
    }
}
