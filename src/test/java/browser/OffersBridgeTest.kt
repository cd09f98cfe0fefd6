/*
 * Opens the checkout browser for product s1-p1 and posts messages to the page's
 * "HoneyAndroidOffers" interface. It checks the cart and order id the checkout's jsBridge keeps,
 * and the cart total sent with the confirmed-order event. Empty, erroneous, malformed and unknown
 * messages must leave both values unset. The file-level suppression lets the tests reach members
 * of the checkout that are not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package browser

import android.webkit.WebView
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import koin.KoinHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStubServer
import support.AppTest
import support.postToPage
import support.shopNow
import support.showing
import support.startMain
import support.waitFor

/**
 * Job 52: what the page posts to HoneyAndroidOffers in the checkout browser (registered once the browser activity
 * has set AppHelpers.isReady).
 */
@RunWith(RobolectricTestRunner::class)
class OffersBridgeTest : AppTest() {
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false }

    private lateinit var page: WebView

    /**
     * Keeps the WebView for post and returns the checkout fragment, whose jsBridge holds what the
     * offers messages set.
     */
    private fun checkout() = startMain().shopNow("s1-p1").let { page = it.findViewById<WebView>(R.id.webView)!!; it.showing<WebViewCheckoutFragment>() }

    private fun post(type: String, data: String) = page.postToPage("HoneyAndroidOffers", type, data)

    @Test
    fun cartAndOrderIdReachTheCheckoutAndTheCartGoesWithTheConfirmedOrder() {
        val checkout = checkout()
        post("REPORT_CART_CONTENTS", """{"products":[{"sku":"A1","qty":2}],"details":{"total":"9.99"}}""")
        post("REPORT_CKI_RESULT", """{"orderId":"o-7"}""")
        val bridge = checkout.jsBridge!!
        // Each product is paired with the checkout's store s1; only the sku is checked, not the
        // quantity.
        assertEquals(listOf("s1" to "A1"), bridge.offerCart!!.products!!.map { it.storeId to it.sku })
        assertEquals("o-7", bridge.checkoutId)

        // A confirm-page detection on the main interface is what sends the confirmed-order event.
        page.postToPage("HoneyAndroid", "REPORT_PAGES_DETECTED", """{"CHECKOUT_CONFIRM":true}""")
        fun confirmed() = synchronized(ApiStubServer.events) { ApiStubServer.events.filterIsInstance<Map<*, *>>().lastOrNull { it["code"] == "app100012" } }
        // sendEvents suspends, so runBlocking sends the queued events on each attempt before
        // app100012 is looked up.
        val event = waitFor { runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }; confirmed() }!!
        // The event's cart total comes from the details.total string "9.99".
        assertEquals("9.99", (event["cart"] as Map<*, *>)["total"])
    }

    @Test
    fun emptyOrderIdErrorsAndMalformedMessagesAreDropped() {
        val bridge = checkout().jsBridge!!
        // An empty orderId must leave checkoutId unset.
        post("REPORT_CKI_RESULT", """{"orderId":""}""")
        post("REPORT_ERROR", """{"name":"NoCart","ts":2.0}""")
        post("REPORT_CART_CONTENTS", "not json")
        post("NO_SUCH_TYPE", "{}")
        // Runs any queued handling first, so the null checks see its results.
        ShadowLooper.idleMainLooper()
        assertNull(bridge.checkoutId)
        assertNull(bridge.offerCart)
    }
}
