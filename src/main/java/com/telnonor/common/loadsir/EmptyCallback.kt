package com.telnonor.common.loadsir

import com.kingja.loadsir.callback.Callback
import com.telnonor.common.R

/**
 * LoadSir callback whose state view is inflated from the layout id returned below.
 */
class EmptyCallback : Callback() {

    /**
     * IStateObserver picks this layout for STATE_EMPTY.
     */
    override fun onCreateView(): Int {
        return R.layout.base_layout_empty
    }
}
