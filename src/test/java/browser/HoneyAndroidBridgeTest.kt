/*
 * Opens the checkout browser for product s1-p1 and posts messages to the page's "HoneyAndroid"
 * interface as the page would. It checks what the checkout service's LiveData holds, the events
 * sent to the server, and the scripts logged by the ScriptLog shadow. checkout() must run first in
 * each test, because it sets the lateinit page that post uses. The tests cover valid reports, page
 * detection running once after initialization, run reports that arrive outside a run, and
 * malformed messages.
 */
package browser

import analytics.SdataTracker
import android.content.pm.PackageInfo
import android.webkit.WebView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import koin.KoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import app.perf.log.AnalyticsContext
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStubServer
import support.AppTest
import support.dialogShows
import support.postToPage
import support.shopNow
import support.showing
import support.startMain
import support.waitFor

/** Job 50: what the page posts to HoneyAndroid in the checkout browser ("Shop now" on a product), and what the checkout makes of it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class HoneyAndroidBridgeTest : AppTest() {
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false }

    private lateinit var page: WebView

    /**
     * Opens the browser, keeps its WebView for post, and returns the service that holds the
     * checkout's state.
     */
    private fun checkout() = startMain().shopNow("s1-p1").let { page = it.findViewById<WebView>(R.id.webView)!!; it.showing<WebViewCheckoutFragment>().checkoutViewModel.webViewCheckoutService }

    private fun post(type: String, data: String) = page.postToPage("HoneyAndroid", type, data)

    @Test
    fun cartPriceAndDetectedPagesReachTheCheckout() {
        // Installs a package named com.google.android.webview at version 120.0 in the shadow
        // package manager before the checkout opens, so that version is in place when the report
        // is built.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.webview"; versionName = "120.0" })
        val service = checkout()
        post("REPORT_CART_PRICE", """{"price":42.5}""")
        // The posted 42.5 reaches the service as a Float.
        assertEquals(42.5f, waitFor { service.cartLiveData.value })
        // The cart-price report carries the WebView's version.
        fun report() = synchronized(ApiStubServer.events) { ApiStubServer.events.filterIsInstance<Map<*, *>>().lastOrNull { it["code"] == "app100013" } }
        // Cached events are flushed on each attempt; the version is read from the nested browser
        // map of the last app100013 event, and a missing event or map gives null and fails the
        // check.
        assertEquals("120.0", (waitFor { SdataTracker.instance.networkSDataRepository.sendCachedEvents(); report() }?.get("browser") as Map<*, *>?)?.get("version"))
        // The store (s1) runs find savings, so a compatible savings page turns coupon runs on.
        post("REPORT_PAGES_DETECTED", """{"FIND_SAVINGS":true,"IS_FS_COMPATIBLE":true}""")
        // Waits for a detection result that marks a find-savings page, then checks that its
        // findSavings flag is set too.
        assertTrue(waitFor { service.pageDetection.value?.takeIf { it.isFindSavingsPage } }!!.findSavings)
        assertEquals(true, waitFor { service.paymentsEnabled.value?.takeIf { it } })
    }

    @Test
    fun initializedRecordsTheScriptsVersionAndRunsTheStoresPageDetectionOnce() {
        checkout()
        post("REPORT_INITIALIZED", """{"version":"6.0.0"}""")
        // The version in the initialized report is stored as the client framework version for
        // analytics.
        assertEquals("6.0.0", AnalyticsContext.clientFrameworkVersion)
        // The page's framework answers that it is ready.
        // Every script is recorded: the find-savings run that starts with the page may evaluate in between.
        val log = Shadow.extract<ScriptLog>(page)
        // Answers the newest honeyVim script through the callback the shadow recorded for it, as a
        // ready page would.
        log.callbacks[waitFor { log.scripts.lastOrNull { "honeyVim" in it } }!!]!!.onReceiveValue("true")
        val detect = waitFor { log.scripts.firstOrNull { "detectPages" in it } }!!
        // The detection script carries the store's name for s1 and is printed as the failure
        // message if the name is missing.
        assertTrue(detect, "Acme Outfitters" in detect)
        post("REPORT_INITIALIZED", """{"version":"6.0.0"}""")
        // Runs any work queued on the main looper so a second detection, if one were triggered,
        // would be logged before the count.
        ShadowLooper.idleMainLooper()
        assertEquals(1, log.scripts.count { "detectPages" in it })
    }

    @Test
    fun runReportsOutsideACouponRunAreDropped() {
        val service = checkout()
        // These reports come before any run has started.
        post("REPORT_FS_PROGRESS", """{"progress":0.5,"currentCouponIndex":1}""")
        post("REPORT_ERROR", """{"name":"TypeError"}""")
        post("REPORT_FS_STATE", """{"step":2}""")
        ShadowLooper.idleMainLooper()
        // Progress still equals a default FindSavingsProgress, so the report changed nothing.
        assertEquals(FindSavingsProgress(), service.checkoutState.progress.value)
        assertNull(service.findSavingsError.value)
        assertFalse(dialogShows("Something went wrong"))
    }

    @Test
    fun malformedMessagesAreDropped() {
        val service = checkout()
        // An unknown type, data without a price, text that is not JSON, and null data.
        post("NO_SUCH_TYPE", "{}")
        post("REPORT_CART_PRICE", "{}")
        post("REPORT_CART_PRICE", "not json")
        post("REPORT_PAGES_DETECTED", "null")
        ShadowLooper.idleMainLooper()
        assertNull(service.cartLiveData.value)
        // The detection value is still present, and the null payload did not mark the page as a
        // find-savings page.
        assertEquals(false, service.pageDetection.value!!.isFindSavingsPage)
        // The bridge still answers after them.
        post("REPORT_CART_PRICE", """{"price":9.5}""")
        assertEquals(9.5f, waitFor { service.cartLiveData.value })
    }
}
