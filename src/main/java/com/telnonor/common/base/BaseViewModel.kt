/*
 * Gives view models one way to run suspend work in viewModelScope on the IO dispatcher, with error
 * and completion callbacks, plus single-event live data for loading and errors.
 */
package com.telnonor.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnonor.common.support.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel: ViewModel() {
    val loadingLiveData = SingleLiveData<Boolean>()
    val errorLiveData = SingleLiveData<Throwable>()
    

    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit,
        complete: suspend () -> Unit
    ) {
        // Only true is posted here, so turning loading off is left to the caller's callbacks.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                error(e)
            } finally {
                complete()
            }
        }
    }

}
