package core

import android.os.Looper
import androidx.startup.InitializationProvider
import app.timing.CyriVikManager
import com.ixdabex.honeyandroid.MainActivity
import kotlinx.coroutines.runBlocking
import miveren.DiskCyriVikCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStubServer
import support.AppTest
import support.KnownInstallApp
import support.waitFor
import java.time.Duration

/** Job 10: the feature monitors are fetched from the API and kept in the disk cache, and each fetch's heartbeat goes out with the
 *  app's own events (its flush when the user leaves the app), carrying the install id. */
@RunWith(RobolectricTestRunner::class)
class FeatureMonitorFetchTest : AppTest() {
    @Test
    fun aReturnAfterTheMonitorsExpireRefetchesThemAndTheHeartbeatGoesOutWithTheAppsEvents() {
        // The manifest's startup provider, which Robolectric does not install: it attaches the process lifecycle (the app's flush when it
        // leaves the foreground, the monitors' refetch on return) and hands the monitors' disk cache its context.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixdabex.honeyandroid.androidx-startup")
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { CyriVikManager.instance.loadingState.value.takeIf { !it } }
        // The user leaves the app and comes back two hours later (past the monitors' hour), then leaves again.
        app.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        app.restart().start().resume()
        app.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val heartbeat = waitFor { synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }.firstOrNull { it["code"] == "fmo000002" } }!!
        assertEquals(KnownInstallApp.INSTALL_ID, heartbeat["device_id"])
        assertEquals(listOf("s1", "s2", "s3", "s4", "s5", "s6"), waitFor { runBlocking { DiskCyriVikCache().get() }?.gold?.stores }!!.map { it.storeId }.sorted())
    }
}
