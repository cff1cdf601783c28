package com.ch999.lib.jiujihttp.callback

/** Gets the envelope's data. */
interface DataCallback<in T> : ResponseCallback<T>
