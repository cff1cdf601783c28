/*
 * Keeps one app-wide BaseInfo whose Info holds the signed-in user id and last position, and
 * checkLogin reads that id.
 */
package com.ch999.jiujibase.data

import android.content.Context
import rx.Observable

/** The signed-in user's basic info and last known position, one instance for the app. */
class BaseInfo private constructor() {

    val info = Info()

    /** Emits whether a user is signed in. */
    fun checkLogin(): Observable<Boolean> = Observable.fromCallable { !info.userId.isNullOrEmpty() }

    class Info(
        var userId: String? = null,
        var lng: String? = null,
        var lat: String? = null
    ) {
        /** "lng,lat", or "" while no position is known. */
        fun getLngLatStr(): String = if (lng.isNullOrEmpty() || lat.isNullOrEmpty()) "" else "$lng,$lat"
    }

    companion object {
        private val instance by lazy { BaseInfo() }

        @JvmStatic
        fun getInstance(context: Context?): BaseInfo = instance
    }
}
