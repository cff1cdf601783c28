/*
 * A list row identified only by itemType; the divider decoration reacts to 7.
 */
package com.ch999.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserCenterMenuStyleData(override var itemType: Int = 0) : MultiItemEntity
