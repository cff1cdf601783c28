package com.ch999.imjiuji.realm.`object`

/** A user's IM profile as the IM server returns it. */
data class IMUserInfo(
    var userName: String? = null,
    var nickName: String? = null,
    var type: String? = null
)
