/*
 * Callable that, when invoked, switches the checkout view model's sheet to its full state.
 */
package app.checkout.observers

import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel

class FullScreenAction(private val viewModel: WebViewCheckoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setSheetState(WebViewCheckoutViewModel.SheetState.Full)
    }
}
