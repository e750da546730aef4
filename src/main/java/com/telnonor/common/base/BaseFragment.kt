/*
 * Base for data-binding fragments. It registers with EventBus in onCreate when regEvent is true.
 * onCreateView inflates the layout through DataBindingUtil and falls back to a plain view.
 * onViewCreated calls initData. onDestroy unregisters.
 */
package com.telnonor.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.telnonor.common.utils.EventBusUtils

private const val TAG = "BaseFragment"

abstract class BaseFragment<T : ViewDataBinding?> : Fragment() {

    var mBinding: T? = null

    abstract fun getLayoutId(): Int

    /**
     * Runs in onViewCreated, after the view exists and after EventBus registration (so sticky
     * events have already been delivered).
     */
    abstract fun initData(view: View)

    /**
     * This is read in both onCreate and onDestroy, so an override must return a stable value.
     */
    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (regEvent()) {
            EventBusUtils.register(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The unchecked cast assumes the layout's binding is of type T. If inflate yields null,
        // mBinding stays null and a plain inflated view is returned instead.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as T?
        return mBinding?.root ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(view)
    }

    /**
     * Unregistration pairs with onCreate rather than the view lifecycle, so events can still
     * arrive after onDestroyView while the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (regEvent()) {
            EventBusUtils.unregister(this)
        }
    }

    fun showToast(msg: String) {
        // context is null when the fragment is detached, and then no toast is shown.
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
