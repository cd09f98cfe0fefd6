/*
 * Coordinates the analytics scripts inside a WebView for one store. initializeJS loads the scripts
 * once per page, onReportInitialized then launches checkout detection with the store's sensor
 * data, and onPageFinished clears all three flags so the next page repeats the sequence. The flags
 * are plain unsynchronized fields shared by these calls.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import android.webkit.WebView

import androidx.lifecycle.LifecycleCoroutineScope

import app.data.CheckoutAnalyticsRepository

import com.ixdabex.honeyandroid.honeyJsBridge.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.ScriptLoader

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CheckoutJSCoordinator(
    private val storeId: String,
    webView: WebView,
    private val coroutineScope: LifecycleCoroutineScope,
    private val checkoutAnalyticsRepository: CheckoutAnalyticsRepository
){

    companion object {
        private const val honeyNativeAnalytics = "honeyNativeAnalytics.js"
        private const val checkAnalyticsInitialized = "checkAnalyticsInitiaized.js"
        private const val startCheckoutAnalytics = "startCheckoutAnalytics.js"
    }

    private val logger = Logger2()
    private val javascriptRunner = ScriptLoader(webView)

    private var loaded = false
    private var checkoutDetectionRunning = false
    var initialized = false
        private set



    /**
     * Suspends until the check script's callback arrives; only the exact string "true" counts as
     * initialized.
     */
    private suspend fun checkInitialized() = suspendCoroutine {
        javascriptRunner.evaluate(checkAnalyticsInitialized) { isInitialized ->
            it.resume(isInitialized == "true")
        }
    }

    suspend fun initializeJS() {
        if (loaded) return
        // Set before the first suspension so overlapping calls return early. It stays set even
        // when analytics is disabled, until onPageFinished clears it.
        loaded = true

        val result = checkoutAnalyticsRepository.fetchAnalyticsEnabled()
        // Only an explicit false stops here; a null result carries on as enabled.
        if (result.result == false) {
            return
        }

        if (checkInitialized()) {
            logger.log("Already intialized JS honeyNativeAnalytics")
            return
        }

        javascriptRunner.evaluate(honeyNativeAnalytics)
        val honeyVimScript = withContext(Dispatchers.IO) {
            // A missing script becomes an empty string, which is still evaluated below.
            checkoutAnalyticsRepository.fetchVimScript().result ?: ""
        }

        logger.log("Loading external JS honeyNativeAnalytics")
        // Wait til this finishes to allow the correct execution flow.
        suspendCoroutine { continuation ->
            javascriptRunner.evaluate(honeyVimScript, null) {
                continuation.resume(Unit)
            }
        }
    }

    fun onPageFinished() {
        loaded = false
        initialized = false
        checkoutDetectionRunning = false
    }

    fun onReportInitialized() {
        // Repeat reports are ignored, so detection is launched at most once per page.
        if (initialized) {
            return
        }
        initialized = true

        coroutineScope.launch {
            runCheckoutDetection()
        }
    }

    suspend fun runCheckoutDetection() {
        if (checkoutDetectionRunning) {
            return
        }

        // Stays true even when sensor data is missing, so detection is not retried until
        // onPageFinished.
        checkoutDetectionRunning = true

        val sensorData = checkoutAnalyticsRepository.fetchSensorData(storeId).result
        if (sensorData.isNullOrEmpty()) {
            logger.log("Sensor data has not been fetched, will not start checkout detection")
            return
        }

        logger.log("Start Checkout request detection")
        // The key is the literal "$sensorData"; the backslash only stops Kotlin string templating.
        javascriptRunner.evaluate(
            startCheckoutAnalytics,
            mapOf("\$sensorData" to sensorData),
        )
    }

}
