package com.ch999.jiujibase.model

/** One page config entry as the server sends it; iconResId is a local icon for rows built in the app. */
data class PageConfigBean(
    var title: String? = null,
    var subTitle: String? = null,
    var image: String? = null,
    var link: String? = null,
    var description: String? = null,
    var action: Int = 0,
    var iconResId: Int = 0
)
