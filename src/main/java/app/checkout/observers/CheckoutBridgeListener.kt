/*
 * Receives callbacks from the JS coordinator in the checkout WebView and writes them into the
 * fragment's checkout service state. Cart prices and page detection update LiveData and flags
 * there. A checkout confirmation page also queues cart and offer analytics events and may start
 * checkout info. Find-savings results, errors and progress are applied only while a test runs, or
 * for a cancelled result; otherwise they are dropped.
 */
package app.checkout.observers

import app.perf.log.AnalyticsContext
import app.norbera.FindSavingsViewModel
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultModel
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutCartProducts
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewOfferCheckout
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferActivation
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import analytics.Analytics
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.Logger2
import sdata.SDataJsonHolder

class CheckoutBridgeListener(private val fragment: WebViewCheckoutFragment) :
    HoneyJsCoordinator.CoordinatorListener {
    /**
     * Holds the last posted cart price; starting at -1 means the first real price always differs
     * and is posted.
     */
    private var lastProgress: Float = -1f
    override fun reportCartPrice(price: Float) {
        // Consecutive equal prices are skipped: 12.5, 12.5, 13.0 posts only 12.5 and 13.0.
        // postValue hands the value to the main thread, so this callback may come from any thread.
        if (price == lastProgress) {
            return
        }
        lastProgress = price
        fragment.checkoutViewModel.webViewCheckoutService.cartLiveData.postValue(price)
    }

    override fun reportPagesDetected(result: PageDetectionResult) {
        val webViewCheckoutService = fragment.checkoutViewModel.webViewCheckoutService
        webViewCheckoutService.pageDetection.value = result

        // Find savings counts as available when either the generic or the Shopify detector
        // matched.
        val enableFindSavings = result.findSavings || result.shopifyFindSavings
        // A null coupon list fails the isEmpty check and falls to the else branch; paymentsEnabled
        // is posted only when it actually changes.
        if (enableFindSavings && webViewCheckoutService.couponState.value.value?.isEmpty() == true) {
            // empty coupon list: paymentsEnabled stays unchanged
        } else if (webViewCheckoutService.paymentsEnabled.value != enableFindSavings) {
            webViewCheckoutService.paymentsEnabled.postValue(enableFindSavings)
        }

        // Without an offers bridge nothing below runs, including the confirmation analytics and
        // onPageDetected.
        val offersController = fragment.offersBridge ?: return
        offersController.pageDetectionResult = result
        offersController.logger.log("Current page: $result")
        if (result.checkoutConfirm == true) {
            val cartProducts = AppWebViewCheckoutCartProducts(
                store = NetworkSDataEvent.SdataStore(offersController.storeId),
                cart = offersController.offerCart,
            )
            val sdataClient = Analytics.sdataRepository()
            // enrichEvent runs before Moshi serialization; a throwable from either step is logged
            // rather than thrown out of the bridge callback.
            val cartProductsJson = try {
                sdataClient.enrichEvent(cartProducts)
                SDataJsonHolder.moshi.adapter(AppWebViewCheckoutCartProducts::class.java).toJson(cartProducts)
            } catch (e: Throwable) {
                Logger2.error(e)
                ""
            }
            sdataClient.enqueueEvent(cartProductsJson)

            val trackedUrls = offersController.trackedUrls
            // The offer event is built only when at least one URL was tracked, each URL becoming
            // one OfferActivation.
            if (!trackedUrls.isNullOrEmpty()) {
                val offerCheckout = AppWebViewOfferCheckout(
                    webviewClientVersion = AnalyticsContext.clientName,
                    orderId = null,
                    store = NetworkSDataEvent.SdataStore(offersController.storeId),
                    browser = SdataBrowser("Android System WebView", AnalyticsContext.webViewVersion),
                    offerActivations = trackedUrls?.map { OfferActivation(it) },
                    cart = offersController.offerCart,
                )
                val offerClient = Analytics.sdataRepository()
                val offerCheckoutJson = try {
                    offerClient.enrichEvent(offerCheckout)
                    SDataJsonHolder.moshi.adapter(AppWebViewOfferCheckout::class.java).toJson(offerCheckout)
                } catch (e: Throwable) {
                    Logger2.error(e)
                    ""
                }
                offerClient.enqueueEvent(offerCheckoutJson)
            }
            // Checkout info runs in the fragment's lifecycle scope, so it is cancelled with that
            // lifecycle, and starts only once coordinator initialization has begun.
            if (offersController.jsCoordinator.initializeStarted) {
                fragment.lifecycleScope.launch { offersController.checkoutCoordinator.runCheckoutInfo() }
            }
        }
        // Product or confirmation pages call onPageDetected only while initialization has not
        // started.
        if (result.cartProduct == true || result.checkoutConfirm == true) {
            if (!offersController.jsCoordinator.initializeStarted) {
                offersController.onPageDetected()
            }
        }
    }

    override fun reportFindSavingsResult(result: FindSavingsResult) {
        val checkoutViewModel = fragment.checkoutViewModel.webViewCheckoutService
        // A cancelled result is recorded even when no test is running.
        if (checkoutViewModel.isTesting() || result.isCancelled) {
            val state = checkoutViewModel.checkoutState

            // Elapsed time since the test began; a negative difference is stored as 0.
            val duration = System.currentTimeMillis() - state.testStartMillis

            val model = FindSavingsResultModel(result, if (duration < 0) 0 else duration)
            // The result is published before the callback and the RESULTS state, then progress and
            // the start time are cleared.
            state.resultMutable.value = model
            state.resultCallback?.let { it(model) }

            state.setState(FindSavingsViewModel.TestState.RESULTS)
            state.progressMutable.value = FindSavingsProgress()
            state.testStartMillis = 0
        }
    }

    override fun reportFindSavingsError(error: FindSavingsError) {
        val webViewCheckoutService = fragment.checkoutViewModel.webViewCheckoutService
        // Only the first error of a running test is stored and triggers reset; later ones are only
        // logged.
        if (webViewCheckoutService.findSavingsError.value == null && webViewCheckoutService.isTesting()) {
            webViewCheckoutService.findSavingsError.value = error
            webViewCheckoutService.reset()
        }
        Logger2.debug("JS Error: $error")
    }

    override fun reportFindSavingsProgress(findSavingsProgress: FindSavingsProgress) {
        val webViewCheckoutService = fragment.checkoutViewModel.webViewCheckoutService
        if (webViewCheckoutService.isTesting()) {
            webViewCheckoutService.checkoutState.progressMutable.value = findSavingsProgress
        }
    }

    override fun onReportLogging(log: String) {
        fragment.bridgeHolder
    }
}
