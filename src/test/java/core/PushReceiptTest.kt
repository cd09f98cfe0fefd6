/*
 * These tests build HoneyMessagingService through Robolectric and call its messaging callbacks
 * with hand-built RemoteMessage data maps. Events are queued first, so each test loops in waitFor:
 * it forces an upload with the SdataTracker repository's sendEvents, then rereads the stub
 * server's list under its lock until the wanted events have arrived.
 */
package core

import analytics.SdataTracker
import com.google.firebase.messaging.RemoteMessage
import com.ixdabex.honeyandroid.HoneyMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiStubServer
import support.AppTest
import support.waitFor

/** Job 4: the manifest's messaging service takes a new token, and a push it receives sends PnDelivered to the events API. */
@RunWith(RobolectricTestRunner::class)
class PushReceiptTest : AppTest() {
    @Test
    fun deliveredPushReachesEventsApi() {
        val service = Robolectric.buildService(HoneyMessagingService::class.java).create().get()
        // The token is handed over before the first message, as the service gets it on a real
        // device.
        service.onNewToken("fcm-token")
        // extraDataJson carries the push's data as a JSON string; its notifType is
        // "droplistPriceChange" here and "heartbeat" in the next test.
        val info = """{"notifType":"droplistPriceChange","campaignId":"7","store":{"storeId":"1","name":"Shop"},"droplistProduct":{"price":"19.99","originalPrice":"24.99"}}"""
        service.onMessageReceived(RemoteMessage(mapOf("itbl" to "{}", "body" to "Price dropped", "extraDataJson" to info)))
        val delivered = waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            // The stub server adds events from its own thread, so the list is copied under its
            // lock; "app011003" is the delivered-push code.
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }.firstOrNull { it["code"] == "app011003" }
        }!!
        assertEquals("Price dropped", (delivered["push_notification"] as Map<*, *>)["copy"])
        assertEquals("1", (delivered["store"] as Map<*, *>)["id"])
        // The prices go in whole cents.
        assertEquals(listOf(1999.0, 2499.0), listOf(delivered["price"], delivered["original_price"]))
    }

    @Test
    fun heartbeatAndUninstallTrackingPushesSendOnlyAHeartbeat() {
        // The list is cleared so that the count below sees only this test's events.
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        val service = Robolectric.buildService(HoneyMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("itbl" to "{}", "extraDataJson" to """{"notifType":"heartbeat","campaignId":"8"}""")))
        service.onMessageReceived(RemoteMessage(mapOf("af-uinstall-tracking" to "true")))
        val codes = waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            // The wait ends once two app000001 events have arrived, one for each push.
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { (it as Map<*, *>)["code"] } }.takeIf { c -> c.count { it == "app000001" } == 2 }
        }!!
        // Neither push may produce the delivered-push event.
        assertEquals(emptyList<Any?>(), codes.filter { it == "app011003" })
    }
}
