/*
 * Contract for running a BaseRequest with a completion callback, with a typed response callback,
 * or by suspending await, while cancel selects requests by a tag string.
 */
package app.http.executor

import com.ch999.lib.jiujihttp.callback.CompletionCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.request.BaseRequest

/**
 * 请求执行接口：统一完成/取消/挂起调用
 */
interface RequestExecutor {
    fun execute(request: BaseRequest, callback: CompletionCallback)
    fun <T> enqueue(request: BaseRequest, callback: ResponseCallback<T>)
    suspend fun <T> await(request: BaseRequest): T
    fun cancel(tag: String)
}
