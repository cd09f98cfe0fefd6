/*
 * Drives the checkout browser opened from a product page's Shop now and checks its web page, top
 * bar, savings drawer and review prompt. Each test starts the main screen and goes through
 * shopNow. The helpers walk the fragment tree and the shown text views so drawer content is found
 * wherever it sits. Page messages are posted to the page's bridges and the resulting state is
 * polled, since the browser answers on later looper turns. Tests that swap the review manager
 * factory restore it in finally so later tests get the real one.
 */
package browser

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.coupons.CouponViewModel
import app.coupons.WebViewCheckoutCouponsFragment
import app.feedback2.ThumbsFeedbackDialog
import app.repository.UserPreferences
import analytics.SdataTracker
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlinx.coroutines.runBlocking
import stubs.server.ApiStubServer
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import java.time.Duration
import koin.KoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import support.AppTest
import support.drawn
import support.postToPage
import support.shopNow
import support.showing
import support.startMain
import support.waitFor

/** Jobs 48, 49, 12: the product page's "Shop now" opens the checkout browser on the store's page; its savings drawer lists the store's coupons; savings found ask for a review. */
@RunWith(RobolectricTestRunner::class)
class CheckoutBrowserTest : AppTest() {
    // The browser loads its Koin module once per process; each test here starts a new Koin.
    @Before
    fun freshProcess() { KoinHolder.modulesLoaded = false }

    /**
     * Product s1-p1 belongs to store s1, whose page the first test expects the browser to load.
     */
    private fun shopNow(): HoneyInAppBrowserActivity = startMain().shopNow("s1-p1")

    /**
     * Depth-first over each fragment's child manager, parents before children, so fragments nested
     * at any depth are included.
     */
    private fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Collects the text of every shown TextView under a view; isShown also needs every ancestor
     * visible, so hidden cards are left out. An empty ViewGroup yields an empty list, not null, so
     * it never falls through to the TextView branch.
     */
    private fun texts(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun shopNowOpensTheStorePageInTheCheckoutBrowser() {
        val browser = shopNow()
        // lastLoadedUrl is null until a page is loaded, and waitFor polls past that.
        val page = waitFor { shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        assertEquals("https://s1.shop.example/p/s1-p1", page)
    }

    /** An image of the store's page that fails over plain http leaves the browser on the page. */
    @Test
    fun aFailedImageKeepsTheStorePage() {
        val webView = shopNow().findViewById<WebView>(R.id.webView)
        // The url before the error, which the assertion below expects to be unchanged.
        val page = waitFor { shadowOf(webView).lastLoadedUrl }
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://img.s1.shop.example/logo.png")
            // Not the main frame: the error is for an image inside the page, which must not move
            // the browser off it.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_UNKNOWN
            override fun getDescription() = "net::ERR_CLEARTEXT_NOT_PERMITTED"
        }
        // Calls the browser's own WebViewClient directly with the hand-built request and error.
        shadowOf(webView).webViewClient.onReceivedError(webView, image, error)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
    }

    /** With savings to apply, the page's payments step brings back the top bar the shopper scrolled away. */
    @Test
    fun thePaymentsStepBringsBackTheTopBar() {
        val browser = shopNow()
        val page = browser.findViewById<WebView>(R.id.webView)!!
        val checkout = browser.showing<WebViewCheckoutFragment>()
        val service = checkout.checkoutViewModel.webViewCheckoutService
        // Detection without PAYMENTS first turns payments on. Waiting on paymentsEnabled makes
        // sure the service has handled it before the bar is collapsed.
        page.postToPage("HoneyAndroid", "REPORT_PAGES_DETECTED", """{"FIND_SAVINGS":true,"IS_FS_COMPATIBLE":true}""")
        waitFor { service.paymentsEnabled.value?.takeIf { it } }
        // Scrolling the page down scrolls the top bar away.
        val bar = checkout.binding.appBarLayout
        // Collapses without animation, so top turns negative on the next layout.
        bar.setExpanded(false, false)
        assertTrue(drawn { bar.top.takeIf { it < 0 } } != null)
        page.postToPage("HoneyAndroid", "REPORT_PAGES_DETECTED", """{"FIND_SAVINGS":true,"IS_FS_COMPATIBLE":true,"PAYMENTS":true}""")
        waitFor { service.pageDetection.value?.payments?.takeIf { it } }
        // Falls back to the current top when drawn gives up, so a failure reports the value
        // actually seen.
        assertEquals(0, drawn { bar.top.takeIf { it == 0 } } ?: bar.top)
    }

    @Test
    fun savingsDrawerListsTheStoresCoupons() {
        val browser = shopNow()
        // Waits until getMelreTix has a value before the drawer is opened.
        waitFor { browser.viewModel.getMelreTix().value }
        // The drawer's progress bar animates for as long as it is attached: frames run only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        browser.findViewById<View>(R.id.hit_target)!!.performClick()
        var codes = emptyList<String>()
        var shown = emptyList<String>()
        // Up to 1000 rounds. Each moves the clock 16 ms, about one frame, then sleeps 20 ms of
        // real time so background loading can finish. The loop stops once a code is on screen.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val coupons = fragments(browser.supportFragmentManager).filterIsInstance<WebViewCheckoutCouponsFragment>().firstOrNull()
            codes = coupons?.adapter?.items?.filterIsInstance<CouponViewModel>()?.map { it.storeDeal.code } ?: emptyList()
            // The drawer's list is short on this screen: the first coupon's card is on it.
            shown = codes.filter { it in texts(coupons!!.binding.recyclerView) }
            if (shown.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Both codes must be in the adapter, in any order, while only one needs to be visible.
        assertEquals(setOf("SAVE10", "FREESHIP"), codes.toSet())
        assertTrue(shown.isNotEmpty())
    }

    @Test
    fun savingsFoundAskForAReviewAndThumbsUpIsSent() {
        // Robolectric has no Play Store: the review library's own fake answers the request.
        util.reviewManager = { FakeReviewManager(it) }
        try {
            val browser = shopNow()
            val bridge = waitFor { shadowOf(browser.findViewById<WebView>(R.id.webView)).getJavascriptInterface("HoneyAndroid") }!!
            // Initial price 50 against a best coupon total of 40 is a saving of 10, the found
            // saving that brings up the prompt.
            val result = "{\"initialPrice\":50.0,\"bestCoupon\":{\"total\":40.0},\"status\":\"cancelled\"}"
            // The bridge is called through reflection, and the result goes inside the message as a
            // JSON string, so its quotes are escaped.
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "{\"type\":\"REPORT_FS_RESULT\",\"data\":\"${result.replace("\"", "\\\"")}\"}")
            val dialog = waitFor { browser.supportFragmentManager.findFragmentByTag("appReview") as? ThumbsFeedbackDialog }!!
            // The second image is the thumbs-up answer, whose event the loop below waits for.
            dialog.binding.mSecondImage.performClick()
            fun thumbsUp() = synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> }.lastOrNull { it["code"] == "app000104" } }
            val end = System.currentTimeMillis() + 30_000
            // Sends queued events by hand each round until the event shows or 30 seconds pass.
            while (thumbsUp() == null && System.currentTimeMillis() < end) { runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }; Thread.sleep(20) }
            assertTrue(thumbsUp() != null)
        } finally {
            util.reviewManager = com.google.android.play.core.review.ReviewManagerFactory::create
        }
    }

    @Test
    fun theReviewPromptKeepsTheUsersSettings() {
        util.reviewManager = { FakeReviewManager(it) }
        try {
            val settings = GlobalContext.get().get<UserPreferences>()
            // Onboarding is marked complete first, so the check below can tell whether the prompt
            // reset it.
            settings.markOnboardingComplete()
            val browser = shopNow()
            browser.findViewById<WebView>(R.id.webView)!!.postToPage("HoneyAndroid", "REPORT_FS_RESULT", "{\"initialPrice\":50.0,\"bestCoupon\":{\"total\":40.0},\"status\":\"cancelled\"}")
            waitFor { browser.supportFragmentManager.findFragmentByTag("appReview") as? ThumbsFeedbackDialog }!!
            // The next start still goes to the main screen, not to the onboarding.
            assertTrue(settings.hasCompletedOnboarding())
        } finally {
            util.reviewManager = com.google.android.play.core.review.ReviewManagerFactory::create
        }
    }
}
