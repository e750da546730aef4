/*
 * Lazily builds one shared Retrofit instance whose OkHttp client runs
 * AddQueryParameterInterceptor, the header interceptor and ResponseDecryptInterceptor in that
 * order, uses a LocalCookieJar, and parses bodies with Gson. initRetrofit must be called before
 * getService, which dereferences the stored instance with !!.
 */
package com.telnonor.common.network

import com.telnonor.common.BaseApplication
import com.telnonor.common.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "RetrofitManager"

object RetrofitManager {
    private var retrofit: Retrofit? = null

    /**
     * Builds the Retrofit instance once; later calls reuse it.
     */
    fun initRetrofit(): RetrofitManager {
        if (retrofit == null) {
            val client = OkHttpClient.Builder()
                .addInterceptor(AddQueryParameterInterceptor())
                .addInterceptor(InterceptorUtil().headerInterceptor())
                .addInterceptor(ResponseDecryptInterceptor())
                .cookieJar(LocalCookieJar())
                .build()
            // The base URL is read from string resources, so BaseApplication.context must already
            // be set or the !! throws.
            retrofit = Retrofit.Builder()
                .baseUrl(BaseApplication.context!!.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return this
    }

    fun <T> getService(serviceClass: Class<T>): T {
        return retrofit!!.create(serviceClass)
    }
}
