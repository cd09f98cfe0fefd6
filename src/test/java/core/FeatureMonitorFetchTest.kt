package core

import androidx.startup.InitializationProvider
import app.cyrivik.CyriVikServices
import app.network.Result
import app.repository.ApiConfig
import kotlinx.coroutines.runBlocking
import miveren.CyriVikRepositoryImpl
import miveren.DiskCyriVikCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdata.NetworkSDataRepository
import sdata.SDataConfig
import stubs.server.ApiStubServer

/** Job 10: the feature monitors are fetched from the API, kept in the disk cache, and a heartbeat goes to the events API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureMonitorFetchTest {
    @After
    fun stop() = ApiStubServer.stop()

    @Test
    fun monitorsAreFetchedCachedAndAHeartbeatIsUploaded() = runBlocking {
        val url = ApiStubServer.start()
        ApiConfig.apiBaseUrl = url
        ApiConfig.sdataBaseUrl = url
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        // The app's startup initializer hands the feature monitor its context (DiskCyriVikCache).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixdabex.honeyandroid.androidx-startup")
        val events = NetworkSDataRepository().apply { setConfigProvider { SDataConfig(mobileInstallId = "install-1") } }
        val repo = CyriVikRepositoryImpl(CyriVikServices(), events, DiskCyriVikCache())

        val gold = (repo.getFeatureMonitors("android", "3.19.0", false) as Result.Success).value.gold!!.stores!!
        assertTrue(gold.isNotEmpty())
        assertEquals(gold, repo.readCache()!!.gold!!.stores)

        events.sendCachedEvents()
        val end = System.currentTimeMillis() + 30_000
        while (synchronized(ApiStubServer.events) { ApiStubServer.events.none { (it as Map<*, *>)["code"] == "fmo000002" } } && System.currentTimeMillis() < end) Thread.sleep(20)
        val heartbeat = synchronized(ApiStubServer.events) { ApiStubServer.events.single { (it as Map<*, *>)["code"] == "fmo000002" } } as Map<*, *>
        assertEquals("fmo000002", heartbeat["code"])
        assertEquals("install-1", heartbeat["user_id"])
    }
}
