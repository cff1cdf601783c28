/*
 * Rejects a generic HTTP response whose code is non-null and non-zero by throwing
 * ValidationException; a null or zero code passes.
 */
package app.response

import app.exception.ValidationException
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.lib.jiujihttp.response.ResponseValidator

class GenericResponseValidator : ResponseValidator<BaseGenericResponse<*>> {
    override fun validate(response: BaseGenericResponse<*>) {
        response.code?.takeIf { it != 0 }?.let {
            // The message prefers userMsg, then msg, and otherwise falls back to text such as
            // "code = 5".
            val msg = if (response.userMsg?.isNotEmpty() == true) response.userMsg
            else if (response.msg?.isNotEmpty() == true) response.msg
            else "code = $it"
            throw ValidationException(msg)
        }
    }
}
