/*
 * Decodes a JSON body into a GenericResponse whose data has a caller-given type, and runs
 * GenericResponseValidator on it before returning it.
 */
package com.scorpio.baselib.http.callback

import app.response.GenericResponseValidator
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Parses the envelope with its data as [type]; a non-zero code throws with the server's message. */
open class ResponseParser {
    open fun parse(body: String, type: Type): GenericResponse<*> {
        // Builds GenericResponse<type>, so Gson fills data with the requested class rather than a
        // generic map.
        val envelopeType = TypeToken.getParameterized(GenericResponse::class.java, type).type
        // Gson returns null for an empty body, which is turned into an exception here.
        val envelope: GenericResponse<*> = Gson().fromJson(body, envelopeType)
            ?: throw JsonParseException("empty response")
        GenericResponseValidator().validate(envelope)
        return envelope
    }
}
