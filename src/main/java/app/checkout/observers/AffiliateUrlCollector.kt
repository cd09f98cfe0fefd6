/*
 * Flow collector that loads each emitted string into its web view as a URL.
 */
package app.checkout.observers

import android.webkit.WebView
import kotlinx.coroutines.flow.FlowCollector

internal class AffiliateUrlCollector(
    private val webView: WebView,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        webView.loadUrl(value)
    }
}
