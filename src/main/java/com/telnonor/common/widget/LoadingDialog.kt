/*
 * A modal dialog with a fixed loading layout and centre style that never closes on an outside tap.
 * Each showDialog call resets whether the back key may cancel it, and nothing is shown for a
 * finishing Activity. show and dismiss are both guarded by isShowing, so repeated calls do nothing
 * extra.
 */
package com.telnonor.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.telnonor.common.R

/**
 * Modal spinner. cancelable: whether back dismisses it.
 */
class LoadingDialog(context: Context, cancelable: Boolean) : Dialog(context, R.style.CenterDialogStyle) {

    init {
        setContentView(R.layout.base_dialog_loading)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(false)
    }

    /** Does nothing on a finishing Activity. */
    fun showDialog(context: Context, cancelable: Boolean) {
        if (context is Activity && context.isFinishing) return
        setCancelable(cancelable)
        if (!isShowing) show()
    }

    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
