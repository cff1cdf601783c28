/*
 * Any lambda can act as a converter; GSON builds a new Gson on each call.
 */
package converter

import com.google.gson.Gson
import java.lang.reflect.Type

/** Turns a response body into an object of the given type. */
fun interface ResponseBodyConverter {
    fun convert(body: String, type: Type): Any?

    companion object {
        @JvmField
        val GSON = ResponseBodyConverter { body, type -> Gson().fromJson<Any?>(body, type) }
    }
}
