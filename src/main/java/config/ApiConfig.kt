/*
 * Forwards the base URL lookup to HostConfig, which appends the slash.
 */
package config

object ApiConfig {
    @JvmStatic
    fun getBaseUrl(): String = HostConfig.getBaseUrl()
}
