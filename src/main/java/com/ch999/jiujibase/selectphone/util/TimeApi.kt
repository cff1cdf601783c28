/*
 * Contract for recording, as checkConfigTime, when the user last touched a page.
 */
package com.ch999.jiujibase.selectphone.util

import android.app.Activity
import android.view.MotionEvent

interface TimeApi {
    var checkConfigTime: Long
    fun refreshCheckConfigTime()
    fun onActivityDispatchTouchEvent(activity: Activity, ev: MotionEvent)
}
