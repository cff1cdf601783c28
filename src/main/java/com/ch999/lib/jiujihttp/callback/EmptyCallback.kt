package com.ch999.lib.jiujihttp.callback

/** For requests whose answer nobody reads. */
class EmptyCallback : ResultCallback<Any?>()
