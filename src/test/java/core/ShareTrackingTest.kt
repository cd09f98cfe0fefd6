package core

import analytics.SdataTracker
import android.content.ComponentName
import android.content.Intent
import com.ixdabex.honeyandroid.util.broadcastReceivers.ShareBroadcastReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiStubServer
import support.AppTest

/** Job 7: the share chooser's pick is sent as ProductDetailShareProduct through the event queue to the events API. */
@RunWith(RobolectricTestRunner::class)
class ShareTrackingTest : AppTest() {
    @Test
    fun chosenShareTargetReachesEventsApi() {
        val chosen = ComponentName("com.example.chat", "com.example.chat.Share")
        ShareBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen))
        // The event is queued off the main thread: upload the queue until it has reached the server.
        fun shared() = synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> }.singleOrNull { it["code"] == "app012009" } }
        val end = System.currentTimeMillis() + 30_000
        while (shared() == null && System.currentTimeMillis() < end) {
            assertTrue(runBlocking { SdataTracker.instance.sDataRepository.sendEvents() })
            Thread.sleep(20)
        }
        assertEquals(chosen.toShortString(), shared()?.get("application_name_string"))
    }
}
