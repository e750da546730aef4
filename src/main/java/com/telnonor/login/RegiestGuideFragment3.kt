/*
 * Final registration step: its single button posts ACTION_REGIEST_FINISH, which RegiestActivity
 * answers by opening the login route and finishing itself.
 */
package com.telnonor.login

import android.view.View
import android.widget.Button
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.login.databinding.FragmentRegiestGuide3Binding

class RegiestGuideFragment3 : BaseFragment<FragmentRegiestGuide3Binding?>() {

    companion object {
        fun getInstance(): RegiestGuideFragment3 {
            return RegiestGuideFragment3()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_regiest_guide3
    }

    override fun initData(view: View) {
        // Fires on every tap with no checks, and the event carries no data.
        requireView().findViewById<Button>(R.id.regiest_tv_guide3_next).setOnClickListener {
            EventBusUtils.sendEvent(Event<Any>(EventAction.ACTION_REGIEST_FINISH))
        }
    }
}
