/*
 * Forwards plain to ServiceApi.getServiceData through the inherited executeResp, which receives
 * the call as a lambda. The result reaches callers only through the supplied StateLiveData.
 */
package com.telnonor.repo

import com.telnonor.bean.ServiceBean
import com.telnonor.common.base.BaseRepository
import com.telnonor.common.network.StateLiveData

class ServiceRepo(private val service: ServiceApi) : BaseRepository() {

    suspend fun getServiceData(plain: String, stateLiveData: StateLiveData<MutableList<ServiceBean>>) {
        executeResp({ service.getServiceData(plain) }, stateLiveData)
    }
}
