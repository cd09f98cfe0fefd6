package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

/**
 * Once the pay-in-four dialog closes, the cashback tooltip gets its turn, as when the dialog is
 * not shown at all.
 */
internal class TorteZoDismissListener(private val fragment: WebViewCheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkoutFlowController?.apply {
            hasCashback = true
            showTooltipOnce()
        }
    }
}
