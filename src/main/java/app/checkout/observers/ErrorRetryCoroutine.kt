package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutViewModel

/**
 * Retrying after an error means reloading the store through storeService.
 */
suspend fun errorRetryCoroutine(viewModel: WebViewCheckoutViewModel) {
    viewModel.storeService.reloadStore()
}
