package events

import app.repository.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdata.NetworkSDataRepository
import sdata.SDataConfig
import sdata.SDataListener
import stubs.server.ApiStubServer
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Job 6: events queued by the app's events repository are uploaded to the events API (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventUploadTest {
    private lateinit var repo: NetworkSDataRepository

    @Before
    fun setUp() {
        ApiConfig.sdataBaseUrl = ApiStubServer.start()
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        repo = NetworkSDataRepository()
        repo.setConfigProvider { SDataConfig(mobileInstallId = "install-1", sessionId = 42) }
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    // An earlier test's app keeps its 10 s flush running (one a JVM) and may send its events here too: only this test's count.
    private fun received(n: Int): List<Map<*, *>> {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> }.filter { it["user_id"] == "install-1" || "n" in it }.let { if (it.size >= n) return it } }
            Thread.sleep(20)
        }
        error("events API received ${ApiStubServer.events.size} of $n events")
    }

    @Test
    fun screenViewIsEnrichedQueuedAndUploaded() {
        repo.trackScreen("explore")
        repo.trackScreen("explore")
        repo.sendCachedEvents()
        val event = received(1).single()
        assertEquals("app001000", event["code"])
        assertEquals("install-1", event["user_id"])
        assertEquals(false, event["is_logged_in"])
        assertEquals(42.0, (event["session_id"] as Number).toDouble(), 0.0)
        assertTrue(repo.cache.cache.size() == 0L)
    }

    @Test
    fun fullQueueUploadsWithoutWaitingForTheTimer() {
        (1..repo.cache.maxSize).forEach { repo.enqueueEvent("""{"code":"app000001","n":$it}""") }
        assertEquals(repo.cache.maxSize, received(repo.cache.maxSize).size)
    }

    @Test
    fun failedUploadDropsTheBatch() {
        val failed = LinkedBlockingQueue<List<String>>()
        repo.setListener(object : SDataListener {
            override fun onSuccess(events: List<String>) {}
            override fun onError(error: Throwable, events: List<String>) { failed.add(events) }
        })
        // An events API that drops each connection unanswered (the app's client turns only a refused connection into a reply).
        val dropping = ServerSocket(0).also { s -> thread(isDaemon = true) { while (!s.isClosed) runCatching { s.accept().close() } } }
        val server = ApiConfig.sdataBaseUrl
        ApiConfig.sdataBaseUrl = "http://127.0.0.1:${dropping.localPort}/"
        repo.enqueueEvent("""{"code":"app000001","n":1}""")
        repo.sendCachedEvents()
        assertEquals(listOf("""{"code":"app000001","n":1}"""), failed.poll(30, TimeUnit.SECONDS))
        // The failed batch is not put back: the next upload carries only the new event.
        ApiConfig.sdataBaseUrl = server
        dropping.close()
        repo.enqueueEvent("""{"code":"app000001","n":2}""")
        repo.sendCachedEvents()
        assertEquals(listOf(2.0), received(1).map { (it["n"] as Number).toDouble() })
    }
}
