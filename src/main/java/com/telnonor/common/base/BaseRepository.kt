package com.telnonor.common.base

import com.telnonor.common.network.BaseResp
import com.telnonor.common.network.DataState
import com.telnonor.common.network.StateLiveData

/**
 * Base class for repositories. It reports each request's progress and outcome through a
 * StateLiveData.
 */
open class BaseRepository {

    /**
     * Posts a loading value, runs block and posts its outcome: code 1 gives STATE_SUCCESS (or
     * STATE_EMPTY for null data or an empty collection), another code STATE_FAILED with the
     * server's msg, and an exception STATE_ERROR with the exception as error.
     */
    suspend fun <T> executeResp(block: suspend () -> BaseResp<T>, stateLiveData: StateLiveData<T>) {
        // Loading is posted before block runs, so observers can show progress while the request is
        // in flight.
        stateLiveData.postValue(BaseResp<T>().apply { dataState = DataState.STATE_LOADING })
        val result = try {
            val resp = block()
            val data = resp.data
            resp.dataState = when {
                // The code is checked before the data, so a response with a code other than 1 is
                // FAILED even when its data is empty.
                resp.code != 1 -> DataState.STATE_FAILED
                data == null || (data is Collection<*> && data.isEmpty()) -> DataState.STATE_EMPTY
                else -> DataState.STATE_SUCCESS
            }
            resp
        } catch (e: Exception) {
            BaseResp<T>().apply {
                dataState = DataState.STATE_ERROR
                error = e
            }
        }
        // Both values go out through postValue. If the request finishes before the loading value
        // reaches the main thread, observers may see only this one.
        stateLiveData.postValue(result)
    }
}
