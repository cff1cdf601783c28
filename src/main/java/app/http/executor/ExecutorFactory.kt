/*
 * Being a fun interface, a lambda from ClientConfig to executor can serve as a factory.
 */
package app.http.executor

import com.ch999.lib.jiujihttp.config.ClientConfig

/** 执行器工厂：负责将配置映射为可用的执行实现 */
fun interface ExecutorFactory {
    fun create(config: ClientConfig): RequestExecutor
}
