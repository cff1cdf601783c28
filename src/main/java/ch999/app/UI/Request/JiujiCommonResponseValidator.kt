/*
 * Throws ValidationException for any response whose code is present and nonzero. A response with
 * code 0 or no code at all passes.
 */
package ch999.app.UI.Request

import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.lib.jiujihttp.response.ResponseValidator
import app.exception.ValidationException

class JiujiCommonResponseValidator : ResponseValidator<BaseGenericResponse<*>> {

    @Throws(ValidationException::class)
    override fun validate(response: BaseGenericResponse<*>) {
        val statusCode = response.code ?: return // a missing code counts as success

        if (statusCode != 0) {
            // The message falls back in order: a non-empty userMsg, then a non-empty msg, and
            // otherwise, for example, "code = 500" when the status is 500.
            val message =
                response.userMsg?.takeIf { it.isNotEmpty() }
                    ?: response.msg?.takeIf { it.isNotEmpty() }
                    ?: "code = $statusCode"
            throw ValidationException(message)
        }
    }

}
