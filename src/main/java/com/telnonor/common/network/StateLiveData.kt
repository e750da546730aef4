/*
 * A MutableLiveData holding BaseResp<T> values, adding no behaviour of its own.
 */
package com.telnonor.common.network

import androidx.lifecycle.MutableLiveData

class StateLiveData<T> :MutableLiveData<BaseResp<T>>() {
}
