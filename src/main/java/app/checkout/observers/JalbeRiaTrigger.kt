/*
 * Used as the bottom toast's callback; invoking it makes the checkout view model push a cashback
 * snapshot.
 */
package app.checkout.observers

import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel

/**
 * Calls [WebViewCheckoutViewModel.triggerOnShowJalbeRia].
 */
internal class JalbeRiaTrigger(
    private val viewModel: WebViewCheckoutViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pushCashbackSnapshot()
    }
}
