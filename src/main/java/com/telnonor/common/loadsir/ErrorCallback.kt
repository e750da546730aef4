/*
 * Error-state view for LoadSir, inflated from base_layout_error.
 */
package com.telnonor.common.loadsir

import com.kingja.loadsir.callback.Callback
import com.telnonor.common.R

class ErrorCallback: Callback() {

    override fun onCreateView(): Int {
        return R.layout.base_layout_error
    }

}
