/*
 * Bridges JavaScript running in a WebView to a Kotlin Listener. Construction exposes a
 * HoneyJSInterface to the page as the global HoneyAndroid, whose postMessage accepts a JSON
 * envelope. The envelope's type selects a payload adapter, the data string is parsed a second
 * time, and the parsed model goes to the matching Listener callback. A new adapter is built from
 * the shared moshi instance for each message. Payloads that parse to null are dropped, and
 * exceptions are logged rather than passed back to the page.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import app.perf.log.AnalyticsContext
import logging.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.models.CartPriceJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsErrorJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgress
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsProgressJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResultJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.HoneyClientFrameworkVersionJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.JSMessageJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.models.JSMessageType
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResultJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi

class WebMessagingHandler(view: WebView, private val listener: Listener) {

    init {
        // WebView exposes the interface only to pages loaded after this call, so the handler must
        // exist before the page that calls HoneyAndroid.postMessage loads.
        view.addJavascriptInterface(HoneyJSInterface(), "HoneyAndroid")
    }

    /**
     * Keep stops the shrinker from removing or renaming this class, whose methods are reached by
     * name from JavaScript.
     */
    @Keep
    inner class HoneyJSInterface {
        /**
         * WebView calls this on a background thread, not the main thread, so every Listener
         * callback runs on that thread too.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            try {
                // A null envelope ends handling with no callback, and malformed JSON throws and is
                // caught below.
                val jsMessage = jSMessageJsonAdapter().fromJson(message) ?: return
                when (jsMessage.type) {
                    JSMessageType.REPORT_INITIALIZED -> {
                        // The version is recorded only when data parses to non-null, but
                        // onReportInitialized fires in either case.
                        honeyClientVersionJsonAdapter().fromJson(jsMessage.data)?.let {
                            AnalyticsContext.clientFrameworkVersion = it.version
                        }
                        this@WebMessagingHandler.listener.onReportInitialized()
                    }
                    JSMessageType.REPORT_FS_PROGRESS -> {
                        val accumulatedOffer =
                            findSavingsProgressJsonAdapter().fromJson(jsMessage.data) ?: return
                        this@WebMessagingHandler.listener.onFindSavingsProgress(accumulatedOffer)
                    }
                    JSMessageType.REPORT_FS_RESULT -> {
                        val findSavingsResult =
                            findSavingsResultJsonAdapter().fromJson(jsMessage.data) ?: return
                        this@WebMessagingHandler.listener.onFindSavingsResult(findSavingsResult)
                    }
                    JSMessageType.REPORT_FS_STATE -> {
                        // State and log messages pass data through as a raw string without parsing
                        // it.
                        this@WebMessagingHandler.listener.onFindSavingsState(jsMessage.data)
                    }
                    JSMessageType.REPORT_ERROR -> {
                        val findSavingsError =
                            findSavingsErrorJsonAdapter().fromJson(jsMessage.data) ?: return
                        this@WebMessagingHandler.listener.onFindSavingsError(findSavingsError)
                    }
                    JSMessageType.REPORT_CART_PRICE -> {
                        val cartPrice = cartPriceJsonAdapter().fromJson(jsMessage.data) ?: return
                        // A null price produces no callback. Otherwise the value is converted with
                        // toFloat before it reaches onCartPrice.
                        cartPrice.price?.let { listener.onCartPrice(it.toFloat()) }
                    }
                    JSMessageType.REPORT_PAGES_DETECTED -> {
                        val pageDetectionResult = pageDetectionResultJsonAdapter().fromJson(jsMessage.data) ?: return
                        this@WebMessagingHandler.listener.onPagesDetected(pageDetectionResult)
                    }
                    JSMessageType.REPORT_LOG -> {
                        this@WebMessagingHandler.listener.onReportLogging(jsMessage.data)
                    }
                }
            } catch (error: Throwable) {
                // Catching Throwable keeps any failure, including an Error, from escaping into the
                // WebView's bridge thread.
                Logger2.error(error)
            }
        }
    }

    private fun honeyClientVersionJsonAdapter() = HoneyClientFrameworkVersionJsonAdapter(moshi)
    private fun pageDetectionResultJsonAdapter() = PageDetectionResultJsonAdapter(moshi)
    private fun findSavingsProgressJsonAdapter() = FindSavingsProgressJsonAdapter(moshi)
    private fun findSavingsErrorJsonAdapter() = FindSavingsErrorJsonAdapter(moshi)
    private fun findSavingsResultJsonAdapter() = FindSavingsResultJsonAdapter(moshi)
    private fun cartPriceJsonAdapter() = CartPriceJsonAdapter(moshi)
    private fun jSMessageJsonAdapter() = JSMessageJsonAdapter(moshi)

    /**
     * Callbacks receive parsed payloads, except onFindSavingsState and onReportLogging, which get
     * the raw data string.
     */
    interface Listener {
        fun onReportInitialized()
        fun onPagesDetected(result: PageDetectionResult)
        fun onFindSavingsProgress(progress: FindSavingsProgress)
        fun onFindSavingsResult(result: FindSavingsResult)
        fun onFindSavingsError(error: FindSavingsError)
        fun onFindSavingsState(message: String)
        fun onCartPrice(price: Float)
        fun onReportLogging(messages: String)
    }
}
