/*
 * Runs a full coupon run through the checkout browser for product s1-p1 of store s1, posting to
 * the page bridge the messages the page's script would send. Each test then checks one result:
 * coupon states in the drawer, the savings summary, the event sent to the events api, or the
 * failure dialog. applyCoupons must come first in every test, because it sets the lateinit page
 * and coupons fields that post, shown, states and summary read. It returns only after payments are
 * enabled, the drawer is open, the card has been tapped and a script holding SAVE10 has been
 * evaluated, so later posts land inside a run.
 */
package browser

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.coupons.CouponViewModel
import app.coupons.CouponViewModel.CouponState
import app.coupons.WebViewCheckoutCouponsFragment
import app.welvalia.WelvaLiaView
import iab.savings.SavingsSummaryViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import koin.KoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import support.AppTest
import support.dialogShows
import support.all
import support.drawn
import support.openDrawer
import support.postToPage
import support.shopNow
import support.showing
import support.shownNow
import support.startMain
import support.waitFor
import analytics.SdataTracker
import stubs.server.ApiStubServer

/** Job 49: the drawer's "apply coupons" run on a store that finds savings (s1): the page tries each code and reports back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class CouponRunTest : AppTest() {
    /**
     * Resets KoinHolder.modulesLoaded before each test so every run starts with the modules marked
     * as not loaded.
     */
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false }

    /**
     * Set by applyCoupons; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var page: WebView
    private lateinit var coupons: WebViewCheckoutCouponsFragment

    /**
     * Sends a message of the given type, with its JSON data as a string, through the WebView's
     * "HoneyAndroid" interface.
     */
    private fun post(type: String, data: String) = page.postToPage("HoneyAndroid", type, data)

    /**
     * isShown is true only when the view and all of its ancestors are visible, so texts of rows
     * hidden inside a row are left out.
     */
    private fun shown() = coupons.binding.recyclerView.all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * Non-coupon rows such as the summary are skipped by filterIsInstance; if two rows shared a
     * code, associate would keep the later one.
     */
    private fun states() = coupons.adapter!!.items.filterIsInstance<CouponViewModel>().associate { it.storeDeal.code to it.state.value }

    /** Scrolls the drawer's list to the run's savings summary; returns the texts shown once they hold [text]. */
    private fun summary(text: String): List<String> {
        // indexOfFirst gives -1 when no summary row exists, and takeIf turns that into null so it
        // is not taken as a position; the !! fails the test if no summary ever turns up.
        val at = drawn { coupons.adapter!!.items.indexOfFirst { it is SavingsSummaryViewModel }.takeIf { it >= 0 } }!!
        // The list only creates views for rows near the visible range, so the summary must be
        // scrolled into view before its text can be read.
        coupons.binding.recyclerView.scrollToPosition(at)
        // If the text never shows, the current texts are returned anyway so the caller's assertion
        // message lists what was shown instead of failing on null.
        return drawn { shown().takeIf { text in it } } ?: shown()
    }

    /** On the store's checkout page, taps "apply coupons" in the drawer; returns the checkout once its page runs the codes. */
    private fun applyCoupons(): WebViewCheckoutFragment {
        val browser = startMain().shopNow("s1-p1")
        page = browser.findViewById<WebView>(R.id.webView)!!
        val checkout = browser.showing<WebViewCheckoutFragment>()
        // Marks the page as a compatible find-savings page, which is what lets the store's
        // payments switch on.
        post("REPORT_PAGES_DETECTED", """{"FIND_SAVINGS":true,"IS_FS_COMPATIBLE":true}""")
        // takeIf keeps the value null while it is false, so the wait ends only on true.
        waitFor { checkout.checkoutViewModel.webViewCheckoutService.paymentsEnabled.value?.takeIf { it } }
        browser.openDrawer()
        coupons = drawn { browser.shownNow<WebViewCheckoutCouponsFragment>() }!!
        // The first WelvaLiaView in the drawer's list carries the card that starts the run.
        drawn { coupons.binding.recyclerView.all().filterIsInstance<WelvaLiaView>().first() }!!.binding.card.performClick()
        // The page's find-savings script gets the store's codes to try (once the store and its codes load; other scripts may evaluate after it).
        drawn(1000) { Shadow.extract<ScriptLog>(page).scripts.firstOrNull { "SAVE10" in it } }!!
        return checkout
    }

    @Test
    fun aCodeThatLowersTheTotalIsMarkedAndTheSavingsShown() {
        applyCoupons()
        // Both totals are compared with startPrice 50.0: SAVE10 at 45.0 is lower, so it succeeds,
        // while FREESHIP at 50.0 saves nothing, so it fails.
        post("REPORT_FS_PROGRESS", """{"startPrice":50.0,"results":[{"code":"SAVE10","total":45.0},{"code":"FREESHIP","total":50.0}]}""")
        // The wait ends only once SAVE10 is marked, so the comparison does not run on the states
        // from before the report.
        assertEquals(mapOf("SAVE10" to CouponState.SUCCESS, "FREESHIP" to CouponState.FAILURE), drawn { states().takeIf { it["SAVE10"] == CouponState.SUCCESS } })
        // The best coupon brings 50.0 down to 45.0, and that 5.00 difference is the amount the
        // summary must show.
        post("REPORT_FS_RESULT", """{"initialPrice":50.0,"bestCoupon":{"code":"SAVE10","total":45.0},"status":"complete"}""")
        val summary = summary("You saved $5.00 with SAVE10")
        assertTrue(summary.toString(), "You saved $5.00 with SAVE10" in summary)
    }

    @Test
    fun aFinishedRunIsReportedToTheEventsApi() {
        applyCoupons()
        // Drops events left from opening the browser so only this run's events are searched; the
        // list is read under the same monitor below.
        synchronized(ApiStubServer.events) { ApiStubServer.events.clear() }
        post("REPORT_FS_RESULT", """{"initialPrice":50.0,"bestCoupon":{"code":"SAVE10","total":45.0},"status":"complete"}""")
        fun complete() = synchronized(ApiStubServer.events) { ApiStubServer.events.filterIsInstance<Map<*, *>>().firstOrNull { it["code"] == "app100001" } }
        // Cached events are flushed on each attempt, and the wait ends once an event with code
        // app100001 has reached the server.
        assertTrue(drawn { SdataTracker.instance.networkSDataRepository.sendCachedEvents(); complete() } != null)
    }

    @Test
    fun whenNoCodeWorksEachIsMarkedAndTheShopperIsToldTheirPriceIsBest() {
        applyCoupons()
        // Against startPrice 50.0, SAVE10 at 50.0 saves nothing and FREESHIP at 52.0 costs more,
        // so both are marked FAILURE.
        post("REPORT_FS_PROGRESS", """{"startPrice":50.0,"results":[{"code":"SAVE10","total":50.0},{"code":"FREESHIP","total":52.0}]}""")
        assertEquals(mapOf("SAVE10" to CouponState.FAILURE, "FREESHIP" to CouponState.FAILURE), drawn { states().takeIf { CouponState.FAILURE in it.values } })
        // The best coupon's total equals the initial price, which means no savings, and the
        // summary tells the shopper their price is already the best.
        post("REPORT_FS_RESULT", """{"initialPrice":50.0,"bestCoupon":{"code":"SAVE10","total":50.0},"status":"complete"}""")
        val summary = summary("Looks like you beat us to the best deal.")
        assertTrue(summary.toString(), "Looks like you beat us to the best deal." in summary)
    }

    @Test
    fun anErrorDuringTheRunEndsItWithTheFailureDialog() {
        val checkout = applyCoupons()
        // An error of type fs reported while the run is going.
        post("REPORT_ERROR", """{"name":"TypeError","type":"fs"}""")
        assertEquals(true, drawn { dialogShows("Something went wrong").takeIf { it } })
        // After the error the service no longer reports a run in progress.
        assertFalse(checkout.checkoutViewModel.webViewCheckoutService.isTesting())
    }
}
