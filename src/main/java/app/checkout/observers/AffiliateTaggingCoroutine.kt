/*
 * Collects the checkout view model's affiliate URL flow, skipping nulls, and loads each URL into
 * the given web view until collection stops.
 */
package app.checkout.observers

import android.webkit.WebView
import kotlinx.coroutines.flow.filterNotNull
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

internal suspend fun WebViewCheckoutFragment.collectAffiliateUrls(webView: WebView) {
    checkoutViewModel.affiliateUrlFlow.filterNotNull().collect(AffiliateUrlCollector(webView))
}
