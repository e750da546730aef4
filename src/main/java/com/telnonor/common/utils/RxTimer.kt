package com.telnonor.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Timer delivering on the main thread. Times are in milliseconds. cancel() may be called at any
 * time and the same instance can be started again.
 */
class RxTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    /** Calls action once, after delay. */
    fun timer(delay: Long, action: RxAction) {
        cancel()
        val r = Runnable {
            // Cleared first so that a cancel() after firing has nothing left to remove.
            task = null
            action.action(0)
        }
        task = r
        // Handler delays count uptime, so time spent in deep sleep is not included.
        handler.postDelayed(r, delay)
    }

    /** Calls action with 0, 1, 2, … : first after initialDelay, then every period. */
    fun interval(initialDelay: Long, period: Long, action: RxAction) {
        cancel()
        // Captured per interval call, so a restart counts from 0 again.
        var number = 0L
        val r = object : Runnable {
            override fun run() {
                // The next tick is queued first so that an action calling cancel() removes it.
                handler.postDelayed(this, period)
                action.action(number++)
            }
        }
        task = r
        handler.postDelayed(r, initialDelay)
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }

    interface RxAction {
        fun action(number: Long)
    }
}
