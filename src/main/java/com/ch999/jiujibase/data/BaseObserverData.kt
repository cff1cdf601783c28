/*
 * Wraps a LiveData value as either a success with data or a failure with a message, and only the
 * companion factories can build one.
 */
package com.ch999.jiujibase.data

/** A success with its data, or a failure with its message, for one LiveData. */
class BaseObserverData<T> private constructor(
    val isSucc: Boolean,
    val data: T?,
    val msg: String?
) {
    companion object {
        @JvmStatic
        fun <T> obtainSuccData(data: T): BaseObserverData<T> = BaseObserverData(true, data, null)

        /**
         * A throwable with no message gives a failure whose msg is null.
         */
        @JvmStatic
        fun <T> obtainFailData(e: Throwable): BaseObserverData<T> = BaseObserverData(false, null, e.message)

        @JvmStatic
        fun <T> obtainFailData(msg: String?): BaseObserverData<T> = BaseObserverData(false, null, msg)
    }
}
