/*
 * One process-wide slot, null until assigned; @JvmStatic gives Java a static accessor.
 */
package com.ch999.im.imui.kulakeyboard.utils

import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter

/** The emoticon adapter shared by the chat page and its panel. */
object EmoticonsHolder {
    @JvmStatic
    var emoticonsAdapter: PageSetAdapter? = null
}
