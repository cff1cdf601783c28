package com.scorpio.mylib.ottoBusProvider

/** An event on the app's bus: [action] tells subscribers what happened, [content] carries its data. */
class BusEvent<T> @JvmOverloads constructor(var action: Int, var content: T? = null)
