/*
 * Retrofit declaration of one suspend GET whose plain argument becomes the plain query parameter.
 */
package com.telnonor.repo

import com.telnonor.bean.ServiceBean
import com.telnonor.common.network.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceApi {

    @GET("/api/fuwu/menus")
    suspend fun getServiceData(@Query("plain") plain: String): BaseResp<MutableList<ServiceBean>>
}
