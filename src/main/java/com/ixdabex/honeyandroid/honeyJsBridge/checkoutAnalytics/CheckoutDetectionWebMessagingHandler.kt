/*
 * Receives string messages that page scripts post through a JavaScript interface named
 * HoneyAndroidAnalytics and turns them into Listener callbacks. Each message is parsed as a
 * JSMessageAnalytics, and its type chooses the callback. For events and errors, the data string is
 * parsed a second time into CheckoutAnalyticsData or CheckoutDetectionError. Anything thrown while
 * parsing or inside a listener goes to ErrorReporter and does not propagate back into the bridge
 * call.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.annotation.Keep

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CheckoutAnalyticsData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CheckoutAnalyticsDataJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi

import reporting.ErrorReporter

internal class CheckoutDetectionWebMessagingHandler(
    webView: WebView,
    private val listener: Listener
) {
    interface Listener {
        fun onReportInitialized()
        fun onReportEvent(data: CheckoutAnalyticsData)
        fun onReportLogging(log: String)
        fun onReportError(error: CheckoutDetectionError)
    }

    init {
        // This name is the global that page scripts call postMessage on. A WebView exposes the
        // object only to pages loaded after this call.
        webView.addJavascriptInterface(
            HoneyJSInterface(),
            "HoneyAndroidAnalytics"
        )
    }

    private fun onWebMessageReceived(message: String) {
        try {
            // A message that parses to null is dropped. A malformed message throws and is reported
            // below.
            val analytics = JSMessageAnalyticsJsonAdapter(moshi).fromJson(message) ?: return
            when(analytics.type) {
                JSMessageAnalyticsType.REPORT_EVENT -> reportEvent(analytics.data)
                JSMessageAnalyticsType.REPORT_ERROR -> reportError(analytics.data)
                JSMessageAnalyticsType.REPORT_LOG -> reportLogging(analytics.data)
                // The initialized report ignores the data field.
                JSMessageAnalyticsType.REPORT_INITIALIZED -> reportInitialized()
                JSMessageAnalyticsType.UNKNOWN -> { /* Do nothing */ }
                null -> { /* Do nothing */ }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    // region helpers
    private fun reportLogging(log: String) {
        listener.onReportLogging(log)
    }

    private fun reportInitialized() {
        listener.onReportInitialized()
    }

    private fun reportEvent(eventData: String) {
        // Event data arrives as a JSON string nested inside the message, so it is decoded
        // separately. A null result skips the listener.
        val data = CheckoutAnalyticsDataJsonAdapter(moshi).fromJson(eventData) ?: return
        listener.onReportEvent(data)
    }

    private fun reportError(eventError: String) {
        val error = CheckoutDetectionErrorJsonAdapter(moshi).fromJson(eventError) ?: return
        listener.onReportError(error)
    }
    // endregion

    @Keep
    inner class HoneyJSInterface {
        /**
         * WebView calls this on a background thread rather than the main thread, so every listener
         * callback starts on that thread.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            onWebMessageReceived(message)
        }
    }
}
