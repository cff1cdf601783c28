package com.ch999.home.model.bean

/** The home page's popup windows, as the server sends them. */
data class HomePopupWindow(
    var id: Int = 0,
    var link: String? = null
)
