/*
 * Connects a WebView's page lifecycle to checkout analytics. It writes the store id into the
 * shared CheckoutDetectionConfig, registers a messaging handler that calls back into this class,
 * and passes page-finished and initialized notices to CheckoutJSCoordinator. After each finished
 * page, script initialization is launched again in the lifecycle scope, and any earlier run is
 * cancelled first. Reported events are saved through the repository, errors are logged, and log
 * lines are dropped.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import android.webkit.WebView

import androidx.lifecycle.LifecycleCoroutineScope

import app.data.CheckoutAnalyticsRepository

import com.ixdabex.honeyandroid.honeyJsBridge.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CheckoutAnalyticsData

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CheckoutDetectionCoordinator(
    storeId: String,
    webView: WebView,
    private val coroutineScope: LifecycleCoroutineScope,
    private val checkoutAnalyticsRepository: CheckoutAnalyticsRepository,
): CheckoutDetectionWebMessagingHandler.Listener {

    private val checkoutJSCoordinator = CheckoutJSCoordinator(storeId, webView, coroutineScope, checkoutAnalyticsRepository)
    /**
     * Passing this makes the coordinator the listener for every message the page posts through the
     * handler.
     */
    private val webMessagingHandler = CheckoutDetectionWebMessagingHandler(webView, this)
    private val logger = Logger2()

    init {
        // The config is a shared object, so it holds the store id of the most recently created
        // coordinator.
        CheckoutDetectionConfig.storeId = storeId
    }

    private var analyticsJob: Job? = null


    private fun loadAnalyticsJS() {
        // Cancelling first means a new page load replaces the previous initialization job instead
        // of running beside it.
        analyticsJob?.cancel()
        analyticsJob = coroutineScope.launch {
            checkoutJSCoordinator.initializeJS()
        }
    }

    // region API
    fun onPageFinished() {
        checkoutJSCoordinator.onPageFinished()
        // The JS coordinator is told about the new page before initialization is launched again.
        loadAnalyticsJS()
    }
    // endregion

    // region CheckoutDetectionWebMessagingHandler.Listener implementation
    override fun onReportInitialized() {
        // Repeated initialized reports are ignored once the JS coordinator already counts as
        // initialized.
        if(checkoutJSCoordinator.initialized) return
        checkoutJSCoordinator.onReportInitialized()
    }

    override fun onReportEvent(data: CheckoutAnalyticsData) {
        // The save is launched in the lifecycle scope rather than run directly inside the
        // callback.
        coroutineScope.launch {
            checkoutAnalyticsRepository.saveEvent(data)
        }
    }

    override fun onReportLogging(log: String) {
        // JS log messages are not forwarded.
    }

    override fun onReportError(error: CheckoutDetectionError) {
        logger.log(error.toString())
    }
    // endregion
}
