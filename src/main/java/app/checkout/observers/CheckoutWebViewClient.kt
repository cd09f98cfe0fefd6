/*
 * Handles two events for the checkout WebView. Renderer crashes are passed to IntentUtils along
 * with the fragment's activity, and page loads are filtered by URL scheme.
 */
package app.checkout.observers

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.IntentUtils
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

class CheckoutWebViewClient(private val fragment: WebViewCheckoutFragment) : WebViewClient() {
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        IntentUtils.handleRenderProcessGone(view, detail, fragment.activity)
        // Returning true tells WebView the crash was handled, so the app process is not killed.
        return true
    }

    // Only plain web links are loaded in the WebView; other schemes are swallowed
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = url != null &&
        !url.startsWith("http://") &&
        !url.startsWith("https://")
}
