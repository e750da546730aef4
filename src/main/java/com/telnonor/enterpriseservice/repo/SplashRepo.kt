/*
 * Passes the suspended app-info call as a lambda to the inherited executeResp, together with the
 * caller's StateLiveData, so the result goes to whatever LiveData the caller supplies.
 */
package com.telnonor.enterpriseservice.repo

import com.telnonor.common.base.BaseRepository
import com.telnonor.common.network.StateLiveData
import com.telnonor.enterpriseservice.bean.SplashBean

class SplashRepo(private val service: SplashApi) : BaseRepository(){
    suspend fun getSplashData(stateLiveData: StateLiveData<SplashBean>) {
        executeResp({ service.getAppData() },stateLiveData)
    }
}
