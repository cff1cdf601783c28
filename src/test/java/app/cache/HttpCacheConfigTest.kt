/*
 * Tests HttpCacheConfig against a local MockWebServer. It checks the default cache's directory
 * name and size, then how no-store and max-stale settings choose between the network and stored
 * answers.
 */
package app.cache

import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.request.RequestBuilder
import jiujihttp.JiujiHttp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class HttpCacheConfigTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun get(setup: (RequestBuilder<*>) -> Unit) = runBlocking {
        // Asks for the boxed Integer type; setup edits the builder before the request is sent, and
        // runBlocking waits for the Result.
        JiujiHttp.request(Int::class.javaObjectType, server.url("/n").toString()).also { setup(it.builder) }.awaitResult()
    }

    @Test
    fun noStoreKeepsAnswerOutAndMaxStaleServesStoredAnswer() {
        val app = RuntimeEnvironment.getApplication()
        HttpCacheConfig.createCache(app).let {
            assertEquals(HttpCacheConfig.DEFAULT_CACHE_DIRECTORY_NAME, it.directory.name)
            assertEquals(HttpCacheConfig.DEFAULT_CACHE_MAX_SIZE, it.maxSize())
        }
        JiujiHttp.init(ClientConfig(cache = HttpCacheConfig.createCacheAt(tmp.newFolder())))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":1}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":2}"""))

        // With no-store, the server's 1 comes back but is not kept.
        assertEquals(1, get { HttpCacheConfig.applyNoStore(it) }.getOrThrow())
        // Max-stale with no seconds finds nothing stored, so the call fails with 504 without using
        // a queued answer.
        val miss = get { HttpCacheConfig.applyMaxStale(it, null) }.exceptionOrNull() as HttpException
        assertEquals(504, miss.code())
        // A plain request fetches 2 and stores it.
        assertEquals(2, get {}.getOrThrow())
        assertEquals(2, get { HttpCacheConfig.applyMaxStale(it, 60) }.getOrThrow())
        // Only two requests reached the server, which shows the last answer came from the cache.
        assertEquals(2, server.requestCount)
    }
}
