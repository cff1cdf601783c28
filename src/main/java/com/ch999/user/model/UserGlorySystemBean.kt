/*
 * Level list plus a position; validIndex stays 0 even while the list is null.
 */
package com.ch999.user.model

class UserGlorySystemBean {
    var allLevelData: List<AllLevelDataBean>? = null
    /** Index of the user's current level in [allLevelData]. */
    var validIndex: Int = 0
}
