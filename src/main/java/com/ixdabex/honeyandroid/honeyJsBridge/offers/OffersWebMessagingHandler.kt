/*
 * Registers a script interface named HoneyAndroidOffers on the WebView and turns each string the
 * page posts into a Listener call. postMessage decodes the envelope and switches on its type. For
 * cart contents, checkout results and errors, it decodes the data string again with a second
 * adapter before calling the listener. Registration happens in init, so the interface is in place
 * as soon as the handler is constructed.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.ixdabex.honeyandroid.honeyJsBridge.Logger2
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.CheckoutInfoJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.OffersCartContents
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.OffersCartContentsJsonAdapter
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi

/**
 * Sets up a JavascriptInterface against the provided [view] and forwarding all messages
 * received [listener]
 */
class OffersWebMessagingHandler(
    view: WebView,
    val listener: Listener
) {

    private val logger = Logger2()

    init {
        // Page script calls this as HoneyAndroidOffers.postMessage(text). Android runs such
        // interface methods on a WebView background thread, not the main thread, so every listener
        // call made from them runs there too.
        view.addJavascriptInterface(HoneyJSInterface(), "HoneyAndroidOffers")
    }

    interface Listener {

        fun onReportInitialized()
        fun onReportLogging(message: String)
        fun onCkiOrderId(orderId: String)
        fun onCartContents(contents: OffersCartContents)
        fun onError(error: OffersError)
    }

    @Keep
    inner class HoneyJSInterface {

        @JavascriptInterface
        fun postMessage(message: String) {
            try {
                // A message that decodes to null is ignored.
                val dto = JSMessageOffersJsonAdapter(moshi).fromJson(message) ?: return
                when (dto.type) {
                    JSMessageOffersType.REPORT_CART_CONTENTS -> {
                        handleCartContents(dto.data)
                    }
                    JSMessageOffersType.REPORT_CKI_RESULT -> {
                        handleCheckoutInfo(dto.data)
                    }
                    JSMessageOffersType.REPORT_INITIALIZED -> {
                        listener.onReportInitialized()
                        return
                    }
                    JSMessageOffersType.REPORT_LOG -> {
                        listener.onReportLogging(dto.data)
                    }
                    JSMessageOffersType.REPORT_ERROR -> {
                        val error =
                            OffersErrorJsonAdapter(moshi).fromJson(dto.data) ?: return
                        listener.onError(error)
                        return
                    }
                }
            } catch (t: Throwable) {
                // Any failure, whether in decoding or in a listener callback, is printed and
                // swallowed. The page gets no signal, and the next message is handled normally.
                t.printStackTrace()
            }
        }

    }

    private fun handleCheckoutInfo(json: String) {
        val checkoutInfo = CheckoutInfoJsonAdapter(moshi).fromJson(json) ?: return
        checkoutInfo.orderId?.also {
            logger.log("CKI Order ID: $it")
            // An empty order ID is logged but not forwarded; a null one is neither logged nor
            // forwarded.
            if (it.isNotEmpty()) {
                listener.onCkiOrderId(it)
            }
        }
    }

    private fun handleCartContents(json: String) {
        val contents = OffersCartContentsJsonAdapter(moshi).fromJson(json) ?: return
        logger.log("Cart Contents: $json")
        listener.onCartContents(contents)
    }

}
