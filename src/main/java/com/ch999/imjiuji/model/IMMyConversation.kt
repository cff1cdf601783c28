package com.ch999.imjiuji.model

/** A history conversation as the IM server lists it. */
data class IMMyConversation(
    var id: String? = null,
    var title: String? = null
)
