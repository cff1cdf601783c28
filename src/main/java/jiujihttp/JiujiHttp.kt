/*
 * Holds the one ClientConfig shared by all requests and turns a type, method and url into a
 * JiujiRequest through that config's request factory. Every helper funnels into create, differing
 * only in the method and whether the data type comes as a Class or a Type.
 */
package jiujihttp

import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.method.HttpMethod
import java.lang.reflect.Type

/** Entry to the request pipeline; the app's start hands in its [ClientConfig] with [init]. */
object JiujiHttp {
    /**
     * Starts as a default ClientConfig, so requests made before init use it; only init can replace
     * it.
     */
    @JvmStatic
    var config = ClientConfig()
        private set

    @JvmStatic
    fun init(config: ClientConfig) {
        this.config = config
    }

    @JvmStatic
    fun <T> create(type: Type, method: String, url: String): JiujiRequest<T> =
        JiujiRequest(config.requestFactory.createRequest<T>(config, type, method).url(url))

    @JvmStatic
    fun <T> request(cls: Class<T>, url: String) = create<T>(cls, HttpMethod.GET_METHOD, url)

    @JvmStatic
    fun <T> postRequest(cls: Class<T>, url: String) = create<T>(cls, HttpMethod.POST_METHOD, url)

    @JvmStatic
    fun <T> requestWithClass(cls: Class<T>, url: String) = request(cls, url)

    @JvmStatic
    fun <T> requestWithType(url: String, type: Type) = create<T>(type, HttpMethod.GET_METHOD, url)

    @JvmStatic
    fun <T> getTyped(url: String, type: Type) = requestWithType<T>(url, type)

    @JvmStatic
    fun <T> get(cls: Class<T>, url: String) = request(cls, url)

    @JvmStatic
    fun <T> post(cls: Class<T>, url: String) = postRequest(cls, url)
}
