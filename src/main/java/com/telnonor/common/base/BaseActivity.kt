/*
 * Base for data-binding activities. onCreate fits the status bar, creates a loading dialog and
 * binds the subclass layout. It registers with EventBus when regEvent is true, then hands off to
 * initData. onDestroy unbinds and unregisters. Subclasses supply getLayoutId and initData and
 * override regEvent to opt into events.
 */
package com.telnonor.common.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telnonor.common.support.StatusBar
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.widget.LoadingDialog

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    /**
     * This is lateinit, so showLoading and dismissLoading throw if called before onCreate sets it.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    abstract fun getLayoutId(): Int

    var mBinding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBar().fitSystemBar(this)
        mLoadingDialog = LoadingDialog(this, false)
        // The binding is set before registration and initData, so both can already use mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        if (regEvent()) {
            EventBusUtils.register(this)
        }
        initData(savedInstanceState)
    }

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.unbind()
        // regEvent is read again here, so it must return the same value as in onCreate or
        // registration and unregistration fall out of step.
        if (regEvent()) {
            EventBusUtils.unregister(this)
        }
    }

    protected open fun regEvent(): Boolean {
        return false
    }

    fun showLoading() {
        mLoadingDialog.showDialog(this, false)
    }

    fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    protected fun setToolbarTitle(view: TextView, title: String) {
        view.setText(title)
    }

    protected fun setToolbarBackIcon(view: ImageView, id: Int) {
        view.setBackgroundResource(id)
    }
}
