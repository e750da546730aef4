/*
 * Wraps EventBus's default instance. register and unregister first check the current registration,
 * so calling either twice does nothing instead of letting EventBus reject a double registration.
 * Events are posted either normally or as sticky events.
 */
package com.telnonor.common.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun sendEvent(event: Event<Any>) {
        EventBus.getDefault().post(event)
    }

    fun sendStickyEvent(event: Event<Any>) {
        EventBus.getDefault().postSticky(event)
    }
}
