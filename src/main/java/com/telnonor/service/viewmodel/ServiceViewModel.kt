/*
 * Starts service loading in a coroutine that the repo completes by filling the shared
 * StateLiveData, which the fragment observes.
 */
package com.telnonor.service.viewmodel

import androidx.lifecycle.viewModelScope

import com.telnonor.bean.ServiceBean
import com.telnonor.common.base.BaseViewModel
import com.telnonor.common.network.StateLiveData
import com.telnonor.repo.ServiceRepo

import kotlinx.coroutines.launch

class ServiceViewModel(private val repo: ServiceRepo):BaseViewModel() {

    val getServiceData = StateLiveData<MutableList<ServiceBean>>()

    fun getServiceData(plain: String){
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            repo.getServiceData(plain,getServiceData)
        }
    }
}
