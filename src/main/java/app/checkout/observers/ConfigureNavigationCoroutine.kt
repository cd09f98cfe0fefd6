/*
 * Starts three coroutines in the given scope that forward the store loader's navigation flows to
 * the WebView's forward, back and reload; each keeps collecting until the scope is cancelled.
 */
package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.configureNavigation(fragment:WebViewCheckoutFragment) {
    launch {
        fragment.checkoutViewModel.storeFlagLoader.navigationFlows.forward.collect {
            fragment.binding.webView.goForward()
        }
    }

    launch {
        fragment.checkoutViewModel.storeFlagLoader.navigationFlows.back.collect {
            fragment.binding.webView.goBack()
        }
    }

    launch {
        fragment.checkoutViewModel.storeFlagLoader.navigationFlows.reload.collect {
            fragment.binding.webView.reload()
        }
    }
}
