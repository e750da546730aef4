/*
 * Wraps each RegiestApi call in a suspend method that hands the call, as a lambda, to the
 * inherited executeResp along with the caller's StateLiveData. No method returns data. Results
 * reach callers only through the StateLiveData passed in, so callers observe that object rather
 * than awaiting a value. The class keeps no state besides the injected service.
 */
package com.telnonor.repo

import com.telnonor.bean.LoginBean
import com.telnonor.bean.RegiestEnterpriseTypeBean
import com.telnonor.bean.RegiestLegalPersonNationTypeeBean
import com.telnonor.bean.RegiestLegalPersonTypeBean
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.bean.RegiestSendGuide1Bean
import com.telnonor.common.base.BaseRepository
import com.telnonor.common.network.StateLiveData

class RegiestRepo(private val service: RegiestApi) : BaseRepository() {


    /**
     * The three type-list getters take no input and share one pattern. The service call sits
     * inside a lambda, so executeResp, not this method, decides when and whether it runs.
     */
    suspend fun getEnterpriseTypeData(stateLiveData: StateLiveData<List<RegiestEnterpriseTypeBean>>) {
        executeResp({ service.getRegiestEnterpriseTypeData() }, stateLiveData)
    }

    suspend fun getLegalPersonTypeData(stateLiveData: StateLiveData<List<RegiestLegalPersonTypeBean>>) {
        executeResp({ service.getRegiestLegalPersonTypeData() }, stateLiveData)
    }

    suspend fun getLegalPersonNationTypeData(stateLiveData: StateLiveData<List<RegiestLegalPersonNationTypeeBean>>) {
        executeResp({ service.getLegalPersonNationTypeData() }, stateLiveData)
    }

    /**
     * This method and the ones below pass the plain string to the service unchanged. This class
     * neither builds nor checks it.
     */
    suspend fun getLegalPersonCheckCodeData(plain: String, stateLiveData: StateLiveData<RegiestNoResDataBean>) {
        executeResp({ service.getLegalPersonCheckCodeData(plain) }, stateLiveData)
    }

    suspend fun postRegiestGuide1Data(plain: String, stateLiveData: StateLiveData<RegiestSendGuide1Bean>) {
        executeResp({ service.postRegiestGuide1Data(plain) }, stateLiveData)
    }

    suspend fun postRegiestGuide2Data(plain: String, stateLiveData: StateLiveData<RegiestNoResDataBean>) {
        executeResp({ service.postRegiestGuide2Data(plain) }, stateLiveData)
    }

    suspend fun getLoginData(plain: String, stateLiveData: StateLiveData<LoginBean>) {
        executeResp({ service.getLoginData(plain) }, stateLiveData)
    }

    suspend fun updatePasswordData(plain: String, stateLiveData: StateLiveData<RegiestNoResDataBean>) {
        executeResp({ service.updatePasswordData(plain) }, stateLiveData)
    }

    suspend fun resetPasswordData(plain: String, stateLiveData: StateLiveData<RegiestNoResDataBean>) {
        executeResp({ service.resetPasswordData(plain) }, stateLiveData)
    }
}
