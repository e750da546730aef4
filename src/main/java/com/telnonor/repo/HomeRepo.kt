/*
 * Wraps each HomeApi call in a lambda and hands it, with the caller's StateLiveData, to the
 * inherited executeResp. The request therefore runs only when executeResp invokes that lambda. No
 * method returns anything, so any result has to arrive through the StateLiveData passed in. Every
 * method suspends, so callers need a coroutine.
 */
package com.telnonor.repo

import com.telnonor.bean.HomeAreaBean
import com.telnonor.bean.HomeBean
import com.telnonor.bean.HomeCateBean
import com.telnonor.bean.HomeDepartmentBean
import com.telnonor.bean.HomeTypeBean
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchResultBean
import com.telnonor.common.base.BaseRepository
import com.telnonor.common.network.StateLiveData

class HomeRepo(private val service: HomeApi) : BaseRepository() {
    /**
     * The plain string goes to the service unchanged; this layer neither checks nor transforms it.
     */
    suspend fun getHomeData(plain: String, stateLiveData: StateLiveData<HomeBean>) {
       executeResp({service.getHomeData(plain)},stateLiveData)
    }
    suspend fun getSearchData(plain: String, stateLiveData: StateLiveData<SearchBean>) {
        executeResp({service.getSearchData(plain)},stateLiveData)
    }

    suspend fun getSearchResultData(plain: String, stateLiveData: StateLiveData<SearchResultBean>) {
        executeResp({service.getSearchResultData(plain)},stateLiveData)
    }
    suspend fun getYearData(plain: String, stateLiveData: StateLiveData<List<String>>) {
        executeResp({service.getYearData()},stateLiveData)
    }
    /**
     * From here on the lookups take no query string, and each pairs one list endpoint with a
     * StateLiveData of the matching element type.
     */
    suspend fun getAreaData(stateLiveData: StateLiveData<List<HomeAreaBean>>) {
        executeResp({service.getAreaData()},stateLiveData)
    }
    suspend fun geTypeData( stateLiveData: StateLiveData<List<HomeTypeBean>>) {
        executeResp({service.geTypeData()},stateLiveData)
    }
    suspend fun getDepartmentData( stateLiveData: StateLiveData<List<HomeDepartmentBean>>) {
        executeResp({service.getDepartmentData()},stateLiveData)
    }
    suspend fun getCateData( stateLiveData: StateLiveData<List<HomeCateBean>>) {
        executeResp({service.getCateData()},stateLiveData)
    }
}
