/*
 * Records elapsedRealtime, which keeps counting through sleep and ignores clock changes; 0 means
 * no touch has been recorded yet.
 */
package com.ch999.jiujibase.selectphone.util

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent

/** The time the user last touched a page, when the config was last seen in use. */
object TimeUtil : TimeApi {
    override var checkConfigTime: Long = 0L

    override fun refreshCheckConfigTime() {
        checkConfigTime = SystemClock.elapsedRealtime()
    }

    override fun onActivityDispatchTouchEvent(activity: Activity, ev: MotionEvent) {
        // Only the first finger down counts, so a drag refreshes the time once.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) refreshCheckConfigTime()
    }
}
