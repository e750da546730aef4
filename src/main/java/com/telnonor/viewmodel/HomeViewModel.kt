/*
 * Fetches home, search, filter-list and year data for a UI by forwarding each request to HomeRepo
 * inside viewModelScope. Each method launches a coroutine and returns at once, handing the repo
 * the matching StateLiveData to fill, so results reach observers through these fields rather than
 * return values. Pending calls are cancelled when the ViewModel is cleared.
 */
package com.telnonor.viewmodel

import androidx.lifecycle.viewModelScope
import com.telnonor.bean.HomeAreaBean
import com.telnonor.bean.HomeBean
import com.telnonor.bean.HomeCateBean
import com.telnonor.bean.HomeDepartmentBean
import com.telnonor.bean.HomeTypeBean
import com.telnonor.bean.SearchBean
import com.telnonor.bean.SearchResultBean
import com.telnonor.common.base.BaseViewModel
import com.telnonor.common.network.StateLiveData
import com.telnonor.repo.HomeRepo
import kotlinx.coroutines.launch

class HomeViewModel(private val repo: HomeRepo) : BaseViewModel() {
    /**
     * Each property shares its name with the method that fills it; Kotlin resolves them
     * separately.
     */
    val getHomeData = StateLiveData<HomeBean>()
    val getAreaData = StateLiveData<List<HomeAreaBean>>()
    val getTypeData = StateLiveData<List<HomeTypeBean>>()
    val getDepartmentData = StateLiveData<List<HomeDepartmentBean>>()
    val getCateData = StateLiveData<List<HomeCateBean>>()
    val getYearData = StateLiveData<List<String>>()
    val getSearchData = StateLiveData<SearchBean>()
    val getSearchResultData = StateLiveData<SearchResultBean>()


    /**
     * plain is passed to the repo unchanged; repeated calls launch independent coroutines that all
     * write here.
     */
    fun getHomeData(plain: String) {
        viewModelScope.launch {
            repo.getHomeData(plain, getHomeData)
        }

    }

    fun getSearchData(plain: String) {
        viewModelScope.launch {
            repo.getSearchData(plain, getSearchData)
        }
    }

    /**
     * Results land in getSearchResultData, not getSearchData.
     */
    fun getSearchResultata(plain: String) {
        viewModelScope.launch {
            repo.getSearchResultData(plain, getSearchResultData)
        }
    }


    fun getYearData(plain: String) {
        viewModelScope.launch { repo.getYearData(plain, getYearData) }
    }

    fun getAreaData() {
        viewModelScope.launch { repo.getAreaData(getAreaData) }
    }

    /**
     * Fills getTypeData.
     */
    fun geTypeData() {
        viewModelScope.launch { repo.geTypeData(getTypeData) }
    }

    fun getDepartmentData() {
        viewModelScope.launch { repo.getDepartmentData(getDepartmentData) }
    }

    fun getCateData() {
        viewModelScope.launch { repo.getCateData(getCateData) }
    }


}
