/*
 * Declares the Retrofit endpoint that fetches app info as a BaseResp wrapping a SplashBean, called
 * from a coroutine.
 */
package com.telnonor.enterpriseservice.repo

import com.telnonor.common.network.BaseResp
import com.telnonor.enterpriseservice.bean.SplashBean
import retrofit2.http.GET

interface SplashApi{
    @GET("/api/index/getAppInfo")
    suspend fun getAppData(): BaseResp<SplashBean>
}
