/*
 * Web view client for checkout that passes render process crashes to a helper with the fragment's
 * activity and decides which URLs the web view loads itself.
 */
package app.checkout.observers

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.IntentUtils
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

/**
 * WebViewClient that lets the web view load only http and https URLs and reports
 * render process crashes.
 */
internal class CheckoutWebViewClient2(
    private val fragment: WebViewCheckoutFragment,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        IntentUtils.handleRenderProcessGone(view, detail, fragment.activity)
        // Returning true marks the crash as handled, so the app process keeps running.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String?,
    ): Boolean {
        // Null or http(s) URLs stay in the web view; other schemes such as mailto: return true and
        // are not loaded.
        return when {
            url == null -> false
            url.startsWith("http://") || url.startsWith("https://") -> false
            else -> true
        }
    }
}
