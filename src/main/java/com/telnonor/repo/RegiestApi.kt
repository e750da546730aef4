/*
 * Declares Retrofit endpoints for company login, two registration steps, forgotten and changed
 * passwords, sending a verification code, and three registration lookup lists. Every call is a
 * suspend GET whose body is parsed into a BaseResp that wraps the expected bean or list. Calls
 * that take input carry all of it in a single plain query parameter.
 */
package com.telnonor.repo

import com.telnonor.bean.LoginBean
import com.telnonor.bean.RegiestEnterpriseTypeBean
import com.telnonor.bean.RegiestLegalPersonNationTypeeBean
import com.telnonor.bean.RegiestLegalPersonTypeBean
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.bean.RegiestSendGuide1Bean
import com.telnonor.common.network.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each path begins with "/", so Retrofit resolves it from the host root of the base URL and drops
 * any path segment the base URL has. For example, getLoginData with plain set to abc requests
 * /api/company/login?plain=abc, and Retrofit URL-encodes the value.
 */
interface RegiestApi {
    /**
     * 登录
     */
    @GET("/api/company/login")
    suspend fun getLoginData(@Query("plain") plain: String): BaseResp<LoginBean>

    /**
     * 注册指南第一步
     */
    @GET("/api/company/regOne")
    suspend fun postRegiestGuide1Data(@Query("plain") plain: String): BaseResp<RegiestSendGuide1Bean>

    /**
     * 注册指南第二步
     */
    @GET("/api/company/regTwo")
    suspend fun postRegiestGuide2Data(@Query("plain") plain: String): BaseResp<RegiestNoResDataBean>

    /**
     * 忘记密码
     */
    @GET("/api/company/wjmm")
    suspend fun resetPasswordData(@Query("plain") plain: String): BaseResp<RegiestNoResDataBean>

    /**
     * 修改密码
     */
    @GET("/api/company/updatePwd")
    suspend fun updatePasswordData(@Query("plain") plain: String): BaseResp<RegiestNoResDataBean>


    /**
     * 法人类型
     */
    @GET("/api/index/frcate")
    suspend fun getRegiestLegalPersonTypeData(): BaseResp<List<RegiestLegalPersonTypeBean>>


    /**
     * 企业类型
     */
    @GET("/api/index/hycate")
    suspend fun getRegiestEnterpriseTypeData(): BaseResp<List<RegiestEnterpriseTypeBean>>


    /**
     * 获取民族
     */
    @GET("/api/index/minzu")
    suspend fun getLegalPersonNationTypeData(): BaseResp<List<RegiestLegalPersonNationTypeeBean>>


    /**
     * 发送验证码（企业）
     */
    @GET("/api/index/sendYzmQy")
    suspend fun getLegalPersonCheckCodeData(@Query("plain") plain: String): BaseResp<RegiestNoResDataBean>

}
