/*
 * Observes BaseResp values and routes each one by its dataState: subclass hooks receive the data,
 * the empty signal or the error, and, when a view was given, LoadSir switches that view between
 * loading, success, empty and error layouts. The constructor registers the view with a convertor
 * that maps dataState to a callback class, and onChanged runs the hooks before calling
 * showWithConvertor, which applies that mapping. Subclasses must supply onReload, since the
 * observer passes itself to LoadSir as the reload listener.
 */
package com.telnonor.common.network

import android.net.ParseException
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.JsonParseException
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telnonor.common.BaseApplication
import com.telnonor.common.loadsir.EmptyCallback
import com.telnonor.common.loadsir.ErrorCallback
import com.telnonor.common.loadsir.LoadingCallback
import com.telnonor.common.utils.LoggerUtils
import java.io.InterruptedIOException
import java.net.ConnectException
import org.json.JSONException
import retrofit2.HttpException

private const val TAG = "IStateObserver"

abstract class IStateObserver<T>(view: View?) : Observer<BaseResp<T>>, Callback.OnReloadListener {

    //针对某一个View状态监听,这里初始化的时候为null
    private var mLoadService: LoadService<Any>? = null

    init {
        // With a null view no LoadService exists, so onChanged only drives the hooks and the
        // toast.
        if (view != null) {
            mLoadService = LoadSir.getDefault()
                .register(
                    view,
                    this, object : Convertor<BaseResp<T>>{

                        override fun map(resp: BaseResp<T>?): Class<out Callback> {
                            // Starts as SuccessCallback, so a null response, STATE_COMPLETED and
                            // STATE_UNKNOWN all show the normal content.
                            var callbackClass: Class<out Callback> = SuccessCallback::class.java
                            when (resp?.dataState) {
                                // A freshly created response already shows the loading layout, the
                                // same as STATE_LOADING.
                                DataState.STATE_CREATE, DataState.STATE_LOADING ->
                                    callbackClass = LoadingCallback::class.java
                                DataState.STATE_SUCCESS -> callbackClass = SuccessCallback::class.java
                                DataState.STATE_EMPTY -> callbackClass = EmptyCallback::class.java
                                DataState.STATE_FAILED,
                                DataState.STATE_ERROR -> {
                                    val error = resp?.error
                                    when(error){
                                        is HttpException, is ConnectException, is InterruptedIOException, is JsonParseException,
                                        is JSONException, is ParseException -> {

                                        }
                                        else -> {

                                        }
                                    }
                                    // Every FAILED or ERROR state maps to ErrorCallback, whatever
                                    // the exception type.
                                    callbackClass = ErrorCallback::class.java
                                }
                                else -> {}
                            }
                            Log.d(TAG, "resultCode :" + callbackClass + " ")
                            return callbackClass
                        }
                    }
                )
        }
    }


    override fun onChanged(t: BaseResp<T>) {
        //拿到页面上设置的状态展示相应的View
        Log.d(TAG, "onChanged: " + t.dataState)
        // Called on every emission, including loading and error states, before any state-specific
        // hook.
        onRequestDataSuccess()
        when (t.dataState) {
            DataState.STATE_SUCCESS -> {
                onDataChange(t.data)
            }
            DataState.STATE_EMPTY -> {
                Log.e("sdljkfsdfsdf", "2")
                onDataEmpty()
            }
            DataState.STATE_FAILED,
            DataState.STATE_ERROR -> {
                // A null msg skips the toast, but onError still runs with t.error, which may
                // itself be null.
                if (t.msg != null) {
                    LoggerUtils.e("sadkfjsdfsdfdf",t.msg)
                    showToast(t.msg)
                }
                onError(t.error)
            }
            else -> {}
        }

        Log.d(TAG, "onChanged: mLoadService " + mLoadService)
        // Runs after the hooks, so a hook sees the new state before the layout is swapped; without
        // a registered view this does nothing.
        mLoadService?.showWithConvertor(t)
    }

    private fun showToast(msg: String){

            // Uses BaseApplication.context rather than a view's context, so it works when no view
            // was registered.
            Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show()

    }

    /**
     * 每次收到数据变化时回调
     */
    open fun onRequestDataSuccess() {

    }

    /**
     * 请求成功时回调
     */
    open fun onDataChange(data: T?) {

    }

    /**
     * 返回数据为null
     */
    open fun onDataEmpty() {

    }

    /**
     * 请求失败或出错时回调
     */
    open fun onError(e: Throwable?) {

    }
}
