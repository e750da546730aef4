/*
 * Starts a coroutine in viewModelScope that asks the repository to load splash data and post it
 * into splashLiveData, which the screen observes; clearing the ViewModel cancels the coroutine.
 */
package com.telnonor.enterpriseservice.viewmodel

import androidx.lifecycle.viewModelScope
import com.telnonor.common.base.BaseViewModel
import com.telnonor.common.network.StateLiveData
import com.telnonor.enterpriseservice.bean.SplashBean
import com.telnonor.enterpriseservice.repo.SplashRepo
import kotlinx.coroutines.launch

class SplashViewModel(private val repo: SplashRepo) : BaseViewModel() {
    val splashLiveData = StateLiveData<SplashBean>()
    fun getAppData() {
        viewModelScope.launch {
            repo.getSplashData(splashLiveData)
        }
    }
}
