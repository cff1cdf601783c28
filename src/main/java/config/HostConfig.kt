/*
 * Keeps the server address in one mutable field that every URL builder reads at call time.
 */
package config

/**
 * The one server-address setting. Read from the system property "jiuji.host" (scheme, host and port,
 * no trailing slash); a run or test may also set it with [setHost].
 */
object HostConfig {
    private var address: String = System.getProperty("jiuji.host") ?: "http://localhost:8080"

    @JvmStatic
    fun setHost(host: String) {
        // Any number of trailing slashes are removed, so getBaseUrl appends exactly one.
        address = host.trimEnd('/')
    }

    @JvmStatic
    fun getHost(): String = address

    @JvmStatic
    fun getBaseUrl(): String = "$address/"
}
