/*
 * Opens the checkout browser on a product page and posts messages to the page's analytics bridge.
 * It then checks which events reach ApiStubServer's list and which scripts the WebView evaluates.
 * ScriptLog is installed as the WebView shadow so every evaluated script is kept. freshProcess
 * clears Koin's loaded flag and the collected events before each test. A reported event must
 * arrive with only data and meta keys; errors, logs, unknown types and malformed payloads must add
 * nothing.
 */
package browser

import android.webkit.ValueCallback
import android.webkit.WebView
import com.ixdabex.honeyandroid.R
import koin.KoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import support.AppTest
import support.postToPage
import support.shopNow
import support.startMain
import support.waitFor
import stubs.server.ApiStubServer
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps every script a web view evaluates: Robolectric's shadow keeps only the last, and the page's start-up
 * find-savings script (its fetches racing the sensors fetch) may land after the one a test waits for. */
@Implements(WebView::class)
class ScriptLog : ShadowWebView() {
    /**
     * A copy-on-write list lets the test iterate it while evaluations keep appending.
     */
    val scripts = CopyOnWriteArrayList<String>()
    /**
     * Keyed by script text, so a later evaluation of the same script replaces the earlier
     * callback.
     */
    val callbacks = java.util.concurrent.ConcurrentHashMap<String, ValueCallback<String>>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { scripts += script; callback?.let { callbacks[script] = it }; super.evaluateJavascript(script, callback) }
}

/** Job 51: what the page posts to HoneyAndroidAnalytics in the checkout browser, and what reaches the events API. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class CheckoutAnalyticsBridgeTest : AppTest() {
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false; synchronized(ApiStubServer.events) { ApiStubServer.events.clear() } }

    private fun page(): WebView = startMain().shopNow("s1-p1").findViewById<WebView>(R.id.webView)!!

    /**
     * Only maps whose keys are exactly data and meta count, which keeps events of other shapes out
     * of the check.
     */
    private fun checkoutEvents() = synchronized(ApiStubServer.events) { ApiStubServer.events.filterIsInstance<Map<*, *>>().filter { it.keys == setOf("data", "meta") } }

    @Test
    fun reportedEventsAreSentAndInitializedStartsDetectionWithTheStoresSensors() {
        val page = page()
        page.postToPage("HoneyAndroidAnalytics", "REPORT_EVENT", """{"data":{"step":"cart"},"meta":{"provider":"webview"}}""")
        // singleOrNull gives null for zero or several events, so a value comes back only once
        // exactly one is present.
        assertEquals(mapOf("step" to "cart"), waitFor { checkoutEvents().singleOrNull() }!!["data"])

        page.postToPage("HoneyAndroidAnalytics", "REPORT_INITIALIZED", "")
        // Searches every logged script, not just the last, since other scripts may be evaluated
        // after the detection one.
        val script = waitFor { Shadow.extract<ScriptLog>(page).scripts.firstOrNull { "startCheckoutDetection" in it } }!!
        // The script is the assertion message, so a failure prints it.
        assertTrue(script, "checkout-s1" in script)
    }

    @Test
    fun errorsLogsAndMalformedMessagesSendNothing() {
        val page = page()
        page.postToPage("HoneyAndroidAnalytics", "REPORT_ERROR", """{"name":"TypeError","ts":1.5}""")
        page.postToPage("HoneyAndroidAnalytics", "REPORT_LOG", "checkout step seen")
        page.postToPage("HoneyAndroidAnalytics", "NO_SUCH_TYPE", "{}")
        page.postToPage("HoneyAndroidAnalytics", "REPORT_EVENT", "not json")
        page.postToPage("HoneyAndroidAnalytics", "REPORT_EVENT", "null")
        // The block never yields a value, so this only lets time pass for 40 tries before the
        // check that nothing arrived.
        waitFor(tries = 40) { null }
        assertEquals(emptyList<Any>(), checkoutEvents())
    }
}
