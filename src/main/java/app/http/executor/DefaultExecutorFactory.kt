/*
 * Default ExecutorFactory, where each create call builds a new RetrofitRequestExecutor from the
 * given config.
 */
package app.http.executor

import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitRequestExecutor

class DefaultExecutorFactory : ExecutorFactory {
    override fun create(config: ClientConfig): RequestExecutor = RetrofitRequestExecutor(config)
}
