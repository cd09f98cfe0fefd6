/*
 * Connects a store page's WebView scripts to the app. Messages from WebMessagingHandler arrive
 * through the Listener overrides, are checked against the find-savings state, and are passed on to
 * a CoordinatorListener. The helper coordinators built in init share the same WebView and
 * repositories. On initialization, the coordinator waits for the VIM, runs page detection once,
 * and resumes any interrupted find-savings run. Checkout-confirm and cart-price messages also
 * queue serialized sdata events.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.webkit.WebView
import app.data.CacheStore
import app.data.CdnRepository
import app.data.CouponSource
import app.data.StoreSource
import app.perf.log.AnalyticsContext
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutCartPriceReport
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutConfirmDetected
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.ErrorLogger
import analytics.Analytics
import sdata.SDataJsonHolder

internal class HoneyJsCoordinator(
    private val storeId: String,
    webView: WebView,
    val scope: CoroutineScope,
    private val listener: CoordinatorListener,
    private val storeRepository: StoreSource,
    vimRepository: CacheStore,
    couponRepository: CouponSource,
    cdnRepository: CdnRepository
) : WebMessagingHandler.Listener {
    /**
     * Created in init and kept for the coordinator's lifetime, like the three helper coordinators
     * below.
     */
    private val stateHolder: Logger2
    val vimLoader: VimCoordinator
    val detectionHelper: PageDetectionCoordinator
    val findSavingsBridge: FindSavingsCoordinator

    init {
        stateHolder = Logger2()
        // Passes this coordinator in as the handler's listener, so the override methods below
        // receive the page's messages.
        WebMessagingHandler(webView, this)
        vimLoader = VimCoordinator(webView, cdnRepository)
        detectionHelper = PageDetectionCoordinator(storeId, webView, listener, storeRepository, vimRepository)
        findSavingsBridge = FindSavingsCoordinator(storeId, webView, storeRepository, vimRepository, couponRepository)
        // Drops any entry already cached for this store, so this coordinator does not reuse data
        // left by an earlier page session.
        vimRepository.remove(storeId)
    }

    /**
     * Cancels each job that has been started, skipping the null ones. The fields keep their
     * cancelled Job references afterwards.
     */
    fun cancelJobs() {
        findSavingsJob?.cancel()
        initJob?.cancel()
        vimJob?.cancel()
        pagesJob?.cancel()
    }

    /**
     * vimReady makes this a one-shot per coordinator, so a second initialization report from the
     * page does nothing.
     */
    override fun onReportInitialized() {
        if (vimLoader.vimReady) {
            return
        }
        vimLoader.vimReady = true
        this.initJob?.cancel()
        this.initJob = scope.launch {
            vimLoader.waitForVim()
            // A job cancelled while waiting for the VIM, for example by cancelJobs, stops here
            // instead of injecting scripts.
            if (!isActive) {
                return@launch
            }
            // Report an empty detection once, then run the store's detection scripts
            if (!detectionHelper.hasStarted) {
                detectionHelper.hasStarted = true
                detectionHelper.callback.reportPagesDetected(PageDetectionResult())
                detectionHelper.runPageDetectionScriptsForStore()
            }
            // Resume a find-savings run that was in progress before the page changed
            if (findSavingsBridge.isActive && !findSavingsBridge.isDebug) {
                findSavingsBridge.isDebug = true
                val bridge = findSavingsBridge
                bridge.runFindSavingsSetupScriptsForStore(bridge.storeUrl, "resumeFindSavings.js")
            }
        }
    }

    /**
     * Each new detection cancels the previous store lookup, so only the latest message reaches the
     * listener.
     */
    override fun onPagesDetected(message: PageDetectionResult) {
        this.pagesJob?.cancel()
        this.pagesJob = scope.launch {
            val store = storeRepository.loadStore(storeId).result
            if (isActive) {
                if (AnalyticsContext.findSavingsForced) {
                    message.findSavingsEnabled = true
                } else {
                    // A missing store disables find savings. The analytics override wins over the
                    // store flag.
                    message.findSavingsEnabled = store?.androidFSEnabled ?: false
                }
                findSavingsBridge.isShopify = message.shopifyFindSavings
                listener.reportPagesDetected(message)
            }
        }

        // Runs synchronously, outside pagesJob. Comparing with true treats a null flag as not
        // confirmed.
        if (message.checkoutConfirm == true) {
            val detected = AppWebViewCheckoutConfirmDetected(webviewClientVersion = AnalyticsContext.clientFrameworkVersion, orderId = null, offerActivations = null, cart = this.offerCart, store = SdataStore(this.storeId), browser = SdataBrowser("Android System WebView", AnalyticsContext.browserVersion))
            val sdataRepository = Analytics.sdataRepository()
            val bneJsonString = kotlin.runCatching {
                sdataRepository.enrichEvent(detected)
                SDataJsonHolder.moshi.adapter(AppWebViewCheckoutConfirmDetected::class.java).toJson(detected)
            }.onFailure { ErrorLogger.log(it) }.getOrElse { "" }
            sdataRepository.enqueueEvent(bneJsonString)
        }
    }

    override fun onReportLogging(message: String) {
        listener.onReportLogging(message)
    }

    /**
     * Progress that arrives after a result has ended the run, or before one starts, is dropped.
     */
    override fun onFindSavingsProgress(message: FindSavingsProgress) {
        if (!findSavingsBridge.isActive) {
            return
        }
        listener.reportFindSavingsProgress(message)
    }

    override fun onFindSavingsError(message: FindSavingsError) {
        listener.reportFindSavingsError(message)
    }

    override fun onCartPrice(message: Float) {
        listener.reportCartPrice(message)

        val appWebViewCheckoutCartPriceReport =
            AppWebViewCheckoutCartPriceReport(
                webviewClientVersion = AnalyticsContext.clientFrameworkVersion,
                cartPrice = message,
                store = SdataStore(storeId),
                browser = SdataBrowser("Android System WebView", AnalyticsContext.browserVersion),
            )
        val sdataRepository = Analytics.sdataRepository()
        val bneJsonString = kotlin.runCatching {
            sdataRepository.enrichEvent(appWebViewCheckoutCartPriceReport)
            SDataJsonHolder.moshi.adapter(AppWebViewCheckoutCartPriceReport::class.java).toJson(appWebViewCheckoutCartPriceReport)
        }.onFailure { ErrorLogger.log(it) }.getOrElse { "" }
        sdataRepository.enqueueEvent(bneJsonString)
    }

    /**
     * Resets all three flags, so a later startFindSavings call can launch a new run.
     */
    override fun onFindSavingsResult(message: FindSavingsResult) {
        listener.reportFindSavingsResult(message)
        findSavingsBridge.isActive = false
        findSavingsBridge.isDebug = false
        findSavingsBridge.initialState = null
    }

    /**
     * The latest reported state replaces the earlier one, and only while a run is active.
     */
    override fun onFindSavingsState(message: String) {
        if (!findSavingsBridge.isActive) {
            return
        }
        findSavingsBridge.initialState = message
    }

    interface CoordinatorListener {
        fun onReportLogging(log: String)
        fun reportCartPrice(price: Float)
        fun reportFindSavingsError(error: FindSavingsError)
        fun reportFindSavingsProgress(progress: FindSavingsProgress)
        fun reportFindSavingsResult(result: FindSavingsResult)
        fun reportPagesDetected(detection: PageDetectionResult)
    }

    var checkoutId: String? = null
    /**
     * Sent as the cart of the checkout-confirm event. It stays null unless code elsewhere sets it.
     */
    var offerCart: OfferCart? = null

    var findSavingsJob: Job? = null
    private var initJob: Job? = null
    private var pagesJob: Job? = null
    var vimJob: Job? = null
}
