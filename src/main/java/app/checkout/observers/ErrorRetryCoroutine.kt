/*
 * Retries after an error by suspending while the store service reloads the store.
 */
package app.checkout.observers

import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel

suspend fun errorRetryCoroutine(viewModel: WebViewCheckoutViewModel) {
    viewModel.storeService.reloadStore()
}
