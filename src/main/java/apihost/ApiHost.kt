/*
 * Static access, for Java callers too, to HostConfig's base URL.
 */
package apihost

import config.HostConfig

object ApiHost {
    @JvmStatic
    fun host(): String = HostConfig.getBaseUrl()
}
