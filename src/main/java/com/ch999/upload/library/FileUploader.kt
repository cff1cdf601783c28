/*
 * The Builder only fixes the token URL. upload first fetches an UploadTokenBean from that URL,
 * then hands it to uploadWithToken with type 0. Callers that already hold a token can call
 * uploadWithToken directly. Every failure along the way is passed to the caller's onFail with the
 * exception's message.
 */
package com.ch999.upload.library

import android.content.Context
import android.net.Uri
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.method.HttpMethod
import com.google.gson.reflect.TypeToken
import config.HostConfig
import jiujihttp.JiujiHttp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads files as one multipart POST (a part per key) with an upload token in form part `token`,
 * fetched from the token URL when none is given. The server answers with the uploaded files' URLs by key.
 */
class FileUploader private constructor(private val context: Context, private val tokenUrl: String?) {

    interface UploadCallback {
        fun onSuccess(urls: Map<String, String>)

        fun onFail(msg: String?)
    }

    class Builder(private val context: Context) {
        private var tokenUrl: String? = null

        fun tokenUrl(url: String) = apply { tokenUrl = url }

        fun build() = FileUploader(context, tokenUrl)
    }

    fun upload(bucket: String, files: LinkedHashMap<String, Uri>, callback: UploadCallback) {
        // Without a token URL the failure is reported at once, and no request is made.
        val url = tokenUrl ?: return callback.onFail("no upload token")
        JiujiHttp.request(UploadTokenBean::class.java, url).enqueue(object : ResponseCallback<UploadTokenBean> {
            override fun onSuccess(result: UploadTokenBean) = uploadWithToken(result, bucket, 0, files, callback)
            override fun onError(e: Throwable) = callback.onFail(e.message)
        })
    }

    fun uploadWithToken(
        bean: UploadTokenBean,
        bucket: String,
        type: Int,
        files: LinkedHashMap<String, Uri>,
        callback: UploadCallback
    ) {
        // A null token is sent as an empty token part rather than being left out.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("bucket", bucket)
            .addFormDataPart("type", type.toString())
            .addFormDataPart("token", bean.token ?: "")
        try {
            // LinkedHashMap keeps insertion order, so the parts go out in the order the files were
            // added.
            files.forEach { (key, uri) ->
                val resolver = context.contentResolver
                // A URI for which openInputStream returns null is sent as an empty part. One that
                // throws ends the upload through the catch below.
                val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                val media = resolver.getType(uri)?.toMediaTypeOrNull()
                // The part's file name is the URI's last path segment, or the key when the URI has
                // none.
                body.addFormDataPart(key, uri.lastPathSegment ?: key, bytes.toRequestBody(media))
            }
        } catch (e: Exception) {
            // Any failure while reading the files stops everything before the POST is made.
            return callback.onFail(e.message)
        }
        val url = bean.uploadUrl ?: (HostConfig.getBaseUrl() + "web/api/upload/file/v1")
        // The TypeToken keeps the Map<String, String> type argument, which a plain class object
        // would lose to erasure.
        val resultType = object : TypeToken<Map<String, String>>() {}.type
        val request = JiujiHttp.create<Map<String, String>>(resultType, HttpMethod.POST_METHOD, url)
        request.builder.setBody(body.build())
        request.enqueue(object : ResponseCallback<Map<String, String>> {
            override fun onSuccess(result: Map<String, String>) = callback.onSuccess(result)
            override fun onError(e: Throwable) = callback.onFail(e.message)
        })
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
