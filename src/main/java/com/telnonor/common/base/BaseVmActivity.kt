/*
 * Base activity that sets up the status bar, a loading dialog and a data-binding layout, then
 * hands control to subclasses through getLayoutId and initData. onCreate keeps a fixed order: bar
 * fitting, dialog creation, content binding, optional event bus registration, then initData.
 * onDestroy unbinds the layout and unregisters from the event bus when regEvent is true.
 */
package com.telnonor.common.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telnonor.common.support.StatusBar
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.widget.LoadingDialog

abstract class BaseVmActivity<T : ViewDataBinding> : AppCompatActivity() {

    var mBinding: T? = null
    private lateinit var mLoadingDialog: LoadingDialog
    abstract fun getLayoutId(): Int

    abstract fun initData()

    /**
     * Read in both onCreate and onDestroy, so it must return the same value each time for
     * registration and unregistration to pair up.
     */
    open fun regEvent() = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 沉浸栏透明
        val statusBar = StatusBar()
        statusBar.fitSystemBar(this)
        // Created before initData, so subclasses may call showLoading from initData; the lateinit
        // field throws if it is used before onCreate.
        mLoadingDialog = LoadingDialog(this, false)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());

        if (regEvent()) {
            EventBusUtils.register(this)
        }

        initData();
    }

    protected fun setToolbarTitle(view: TextView, title: String){
        view.text = title
    }

    fun showToast(msg: String){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    protected fun setToolbarBackIcon(view: ImageView, id: Int){
        // Sets the image as the view's background, not as its source drawable.
        view.setBackgroundResource(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.unbind()
        if (regEvent()) {
            EventBusUtils.unregister(this)
        }
    }

    public fun showLoading() {
        mLoadingDialog.showDialog(this, false)
    }

    public fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

}
