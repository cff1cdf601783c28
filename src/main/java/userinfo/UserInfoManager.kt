/*
 * One shared instance caches IMUserInfo by user name in a concurrent map.
 */
package userinfo

import com.ch999.imjiuji.realm.`object`.IMUserInfo
import java.util.concurrent.ConcurrentHashMap

/** Keeps the IM user infos loaded so far, by user name. */
class UserInfoManager private constructor() {
    private val infos = ConcurrentHashMap<String, IMUserInfo>()

    fun save(info: IMUserInfo?) {
        // Infos without a user name are dropped; a later save under the same name replaces the
        // earlier one.
        info?.userName?.let { infos[it] = info }
    }

    fun get(userName: String): IMUserInfo? = infos[userName]

    companion object {
        private val instance = UserInfoManager()

        @JvmStatic
        fun getInstance(): UserInfoManager = instance
    }
}
