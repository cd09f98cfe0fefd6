/*
 * Tracks navigation in the checkout WebView. onPageStarted stamps the start time, resets JS bridge
 * and offers state, re-arms the savings and credit observers when the URL changes, and logs each
 * URL with a timestamp. onPageFinished runs checkout detection and, for the first finished page
 * only, emits a screen-show event carrying the load time. Main-frame errors go through the
 * four-argument overload, which retries cleartext failures over https or otherwise emits a failure
 * event. Only http(s) URLs and null URLs are loaded, and the loss of the renderer is passed to a
 * shared handler.
 */
package app.checkout.observers

import android.graphics.Bitmap
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.IntentUtils.handleRenderProcessGone
import androidx.annotation.RequiresApi
import app.savings.analytics.StoreEventsViewModel
import velsanex.VelsaNexViewModel
import velsanex.TorteZoToastViewModel
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.ErrorUrlTraceback
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

class CheckoutWebViewClient3(private val fragment: WebViewCheckoutFragment) :
    WebViewClient() {
    /**
     * Cleared on the first onPageFinished even when an early return then skips the event, so a
     * first page with a null URL, no store or no store data emits nothing at all.
     */
    private var initialPageLoad = true
    /**
     * Holds the URL of the previous onPageStarted, and starts as null.
     */
    private var currentUrl: String? = null

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        handleRenderProcessGone(view, detail, fragment.activity)

        return true // the renderer loss is handled, so the app keeps running
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest?
    ): Boolean {

        // Let the WebView load http(s) URLs itself; URLs with other schemes are not loaded
        if (request?.url?.toString().let { url -> url == null || url.startsWith("http://") || url.startsWith("https://") })
            // A null request or URL also gives false, so the WebView handles it, while a scheme
            // such as mailto gives true and is not loaded.
            return false
        else
            return true
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        val code = error.errorCode
        val msg = error.description.toString()
        val url = request.url.toString()
        // Main-frame errors are forwarded to the four-argument overload below, so both callbacks
        // share one cleartext retry and one reporting path.
        if (request.isForMainFrame) onReceivedError(view, code, msg, url)
    }

    /**
     * Set in onPageStarted and read in onPageFinished to measure the load.
     */
    private var pageStartTime = 0L

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Run checkout detection
        fragment.checkoutDetectionCoordinator?.onPageFinished()

        // Fire page shown event on initial page load only
        if (initialPageLoad) {
            initialPageLoad = false
            url ?: return
            if (fragment.checkoutViewModel.getStore().value == null) return
            // A page started at 1000 ms and finished at 3500 ms gives a loadTimeMs of 2500.
            val loadTimeMs = System.currentTimeMillis() - pageStartTime
            val sdata = fragment.checkoutViewModel.storeEvents.currentStoreData() ?: return
            // tryEmit does not suspend, so if the flow cannot take the value this event is lost.
            fragment.checkoutViewModel.storeEvents.screenShowEvents.tryEmit(
                StoreEventsViewModel.ScreenShowData(url, loadTimeMs, sdata)
            )
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStartTime = System.currentTimeMillis()

        val bridge = fragment.jsBridge

        // All detection and vim flags return to their idle values so that the new page starts
        // detection again from the beginning.
        if (bridge != null) {
            // Cancel any existing vim jobs
            bridge.cancelJobs()
            // Reset all state
            bridge.vimLoader.vimStarted = false
            bridge.vimLoader.vimReady = false
            bridge.detectionHelper.hasStarted = false
            // A new default result is reported so that observers drop the previous page's
            // detection.
            bridge.detectionHelper.callback.reportPagesDetected(PageDetectionResult())
            bridge.findSavingsBridge.isDebug = false
        }

        // Reset offers state
        fragment.offersBridge?.let { offers ->
            offers.pageDetectionResult = null
            // The offers coordinators are reset here so that they can start again on the new page.
            offers.jsCoordinator.initializeStarted = false
            offers.jsCoordinator.startedFlag = false
            offers.jsCoordinator.offersRunning = false
            offers.checkoutCoordinator.isActive = false
            offers.checkoutCoordinator.started = false
        }

        // The null check skips the first page, so loading A then A again does nothing here, but
        // loading A then B re-arms both observers.
        if (url != currentUrl && currentUrl != null) {
            val savingObservers = fragment.checkoutViewModel.savingsObservers
            // Observers are reset only from their APPLY_COUPONS or PAY_IN_FOUR state, but both are
            // set active whenever the URL changes.
            if (savingObservers.stateLiveData.value == VelsaNexViewModel.VelsaNexState.APPLY_COUPONS) {
                savingObservers.reset()
            }

            savingObservers.isActive = true

            val creditCardObservers = fragment.checkoutViewModel.creditObservers
            if (creditCardObservers.state.value == TorteZoToastViewModel.TorteZoToastState.PAY_IN_FOUR) {
                creditCardObservers.reset()
            }

            creditCardObservers.isActive = true
        }

        url?.let {
            // track the url and the time it was loaded in case error occurrs
            fragment.checkoutViewModel.applyCodesStore.calls.add(
                ErrorUrlTraceback(System.currentTimeMillis(), url)
            )
        }
        // currentUrl must be updated after the comparison above, or each page would compare
        // against itself.
        currentUrl = url
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {

        super.onReceivedError(view, errorCode, description, failingUrl)
        val err = description.contains("ERR_CLEARTEXT_NOT_PERMITTED")
        if (err) {
            val secure = failingUrl.replace("http://", "https://")
            fragment.binding.webView.loadUrl(secure)
        } else {
            // If there is no current store data, the return inside the argument leaves without
            // emitting anything.
            fragment.checkoutViewModel.storeEvents.storeSelectedEvents.tryEmit(
                StoreEventsViewModel.FailedCustomerInteractionOccurredData(errorCode, description, store = fragment.checkoutViewModel.storeEvents.currentStoreData() ?: return)
            )
        }
    }
}
