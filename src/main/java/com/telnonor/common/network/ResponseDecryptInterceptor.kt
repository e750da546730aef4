/*
 * OkHttp interceptor that decrypts successful response bodies with AESUtils.getDecode and returns
 * the trimmed plain text as a new body with the same content type. Unsuccessful responses, null
 * bodies and any exception while decoding fall back to the original response.
 */
package com.telnonor.common.network

import com.telnonor.common.utils.AESUtils
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

class ResponseDecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse: Response = chain.proceed(request)
        if (originalResponse.isSuccessful) {
            originalResponse.body?.run {
                try {
                    val source: BufferedSource = source()
                    // Long.MAX_VALUE asks for everything up to end of stream, so the whole body is
                    // buffered in memory.
                    source.request(Long.MAX_VALUE)
                    val buffer: Buffer = source.buffer
                    var charset: Charset? = Charset.forName("UTF-8")
                    val contentType: MediaType? = contentType()
                    if (contentType != null) {
                        charset = contentType.charset(charset)
                    }
                    val result: String? =
                        AESUtils.getDecode(buffer.clone().readString(charset!!))?.trim()
                    val body: ResponseBody? =
                        result?.let { ResponseBody.create(contentType, it) }
                    return originalResponse.newBuilder().body(body).build()
                } catch (e: Exception) {

                }
            }

        }
        return originalResponse
    }
}
