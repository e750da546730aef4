/*
 * Forwards requests to a CompanyInfoApi service and routes each outcome into a StateLiveData the
 * caller supplies. Every method wraps one service call in a lambda and hands it, together with
 * that StateLiveData, to executeResp inherited from BaseRepository. Most calls pass a single plain
 * string through unchanged, while the two upload methods send multipart parts instead. The
 * injected service is the only state, so the repository itself imposes no call order.
 */
package com.telnonor.repo

import com.telnonor.bean.CommentDepartmentBean
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.bean.CompanyInfoPicBean
import com.telnonor.bean.PersonCheckCOdeDataBean
import com.telnonor.common.base.BaseRepository
import com.telnonor.common.network.StateLiveData
import com.telnonor.common.utils.LoggerUtils
import okhttp3.MultipartBody

class CompanyInfoRepo(private val service: CompanyInfoApi) : BaseRepository() {

    suspend fun getCompanytInfoData(plain: String, stateLiveData: StateLiveData<CompanyInfoBean>) {
        // The call is passed as a lambda rather than as a value, so it runs only when and if
        // executeResp invokes it.
        executeResp({
            service.getCompanytInfoData(plain)
        }, stateLiveData)
    }

    suspend fun postIdeaData(plain: String, stateLiveData: StateLiveData<PersonCheckCOdeDataBean>) {
        executeResp({
            service.postIdeaData(plain)
        }, stateLiveData)
    }

    suspend fun postCompanyPicData(
        file: MultipartBody.Part,
        stateLiveData: StateLiveData<CompanyInfoPicBean>
    ) {
        executeResp({
            service.postCompanyPicData(file)
        }, stateLiveData)
    }

    suspend fun postIdeaMorePicData(
        files: List<MultipartBody.Part>,
        stateLiveData: StateLiveData<CompanyInfoPicBean>
    ) {
        // Only this upload catches errors: any exception escaping executeResp is logged with its
        // toString and swallowed, so the call returns normally to its caller.
        try {
            executeResp({
                // toMutableList builds a new list holding the same parts before they reach the
                // service.
                service.postIdeaMorePicData(files.toMutableList())
            }, stateLiveData)
        } catch (e: Exception) {
            LoggerUtils.e("asdfksdfsdf", e.toString())
        }

    }

    suspend fun getPersonCheckCodeData(
        plain: String,
        stateLiveData: StateLiveData<PersonCheckCOdeDataBean>
    ) {
        executeResp({
            service.getPersonCheckCodeData(plain)
        }, stateLiveData)
    }

    suspend fun postAuthenticationData(
        plain: String,
        stateLiveData: StateLiveData<PersonCheckCOdeDataBean>
    ) {
        executeResp({
            service.postAuthenticationData(plain)
        }, stateLiveData)
    }

    suspend fun postHeaderImgData(
        plain: String,
        stateLiveData: StateLiveData<PersonCheckCOdeDataBean>
    ) {
        executeResp({
            service.postHeaderImgData(plain)
        }, stateLiveData)
    }

    suspend fun getDepartmentData(stateLiveData: StateLiveData<List<CommentDepartmentBean>>) {
        executeResp({
            service.getDepartmentData()
        }, stateLiveData)
    }

    suspend fun getCommentSubmitData(
        plain: String,
        stateLiveData: StateLiveData<PersonCheckCOdeDataBean>
    ) {
        executeResp({
            service.getCommentSubmitData(plain)
        }, stateLiveData)
    }
}
