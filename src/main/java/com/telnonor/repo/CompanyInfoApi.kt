/*
 * Retrofit service whose methods are all suspend functions that return their data inside a
 * BaseResp wrapper. Every GET except getDepartmentData sends its data as one string in the "plain"
 * query parameter, so callers must build that string themselves. The two multipart methods post to
 * the same upload path: one sends a single part and the other a list of parts.
 */
package com.telnonor.repo

import com.telnonor.bean.CommentDepartmentBean
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.bean.CompanyInfoPicBean
import com.telnonor.bean.PersonCheckCOdeDataBean
import com.telnonor.common.network.BaseResp
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CompanyInfoApi {

    @GET("/api/company/getCompanyInfo")
    suspend fun getCompanytInfoData(@Query("plain") plain: String): BaseResp<CompanyInfoBean>

    @Multipart
    @POST("/api/index/uploadFile")
    suspend fun postCompanyPicData(@Part file: MultipartBody.Part): BaseResp<CompanyInfoPicBean>

    /**
     * Each list element becomes its own part of one multipart request, so several files go up in a
     * single call. The reply type is the same as for the single-file upload.
     */
    @Multipart
    @POST("/api/index/uploadFile")
    suspend fun postIdeaMorePicData(@Part file: MutableList<MultipartBody.Part>): BaseResp<CompanyInfoPicBean>

    @GET("/api/company/updateTx")
    suspend fun postHeaderImgData(@Query("plain") plain: String): BaseResp<PersonCheckCOdeDataBean>

    @GET("/api/index/sendYzmQy")
    suspend fun getPersonCheckCodeData(@Query("plain") plain: String): BaseResp<PersonCheckCOdeDataBean>

    @GET("/api/index/feedback")
    suspend fun postIdeaData(@Query("plain") plain: String): BaseResp<PersonCheckCOdeDataBean>

    /**
     * Takes no parameters and returns a list of CommentDepartmentBean inside the wrapper.
     */
    @GET("/api/index/getBlBumen")
    suspend fun getDepartmentData(): BaseResp<MutableList<CommentDepartmentBean>>

    @GET("/api/company/goodBadComment")
    suspend fun getCommentSubmitData(@Query("plain") plain: String): BaseResp<PersonCheckCOdeDataBean>

    @GET("/api/company/renzheng")
    suspend fun postAuthenticationData(@Query("plain") plain: String): BaseResp<PersonCheckCOdeDataBean>
}
