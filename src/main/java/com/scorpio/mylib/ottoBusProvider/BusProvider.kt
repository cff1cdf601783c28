/*
 * Holds a single Otto Bus built with ThreadEnforcer.ANY, so its calls are not thread-checked.
 */
package com.scorpio.mylib.ottoBusProvider

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/** The app's one event bus; posts from other threads are delivered on the main thread. */
object BusProvider {
    private val handler = Handler(Looper.getMainLooper())

    private val bus = object : Bus(ThreadEnforcer.ANY) {
        override fun post(event: Any) {
            // Main-thread posts dispatch at once; posts from other threads are queued to the main
            // looper and arrive later, in posting order.
            if (Looper.myLooper() == Looper.getMainLooper()) super.post(event)
            else handler.post { super.post(event) }
        }
    }

    @JvmStatic
    fun getInstance(): Bus = bus
}
