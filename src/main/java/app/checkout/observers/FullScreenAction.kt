package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutViewModel

/**
 * Sets the checkout sheet to Full; usable wherever a () -> Unit is expected.
 */
class FullScreenAction(private val viewModel: WebViewCheckoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sheetState = WebViewCheckoutViewModel.SheetState.Full
    }
}
