/*
 * When invoked, marks the checkout flow as having cashback and asks it to show its tooltip.
 * Nothing happens if the controller is null.
 */
package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

class DismissSheetAction(private val fragment: WebViewCheckoutFragment): () -> Unit {
    override fun invoke() {
        fragment.checkoutFlowController?.hasCashback = true
        fragment.checkoutFlowController?.showTooltipOnce()
    }
}
