package com.ch999.im.imui.kulakeyboard.data

import java.util.UUID

/** A set of emoticon pages, shown as one button on the tool bar. */
class PageSetEntity<T : PageEntity<*>>(
    val name: String,
    val pageEntityList: List<T>,
    val uuid: String = UUID.randomUUID().toString()
)
