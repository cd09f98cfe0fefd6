package velsanex

import android.content.Context
import app.checkout.observers.FsRunMetadata
import app.checkout.observers.FullScreenAction
import app.savings.analytics.AbstractAnalyticsTracker

class ApplyCouponsLambda(private val delegate: BottomToastDelegate, private val context: Context) : () -> Boolean {

    override fun invoke(): Boolean {
        // Without a store value or an open apply toast nothing happens, yet true is still
        // returned.
        delegate.webViewCheckoutViewModel.getStore().value?.let {
            delegate.applyJob?.let { toastViewModel ->
                delegate.webViewCheckoutViewModel.run {
                    // The event name is picked before rerun is set to true below, so the first run
                    // logs click_apply_coupons and later ones click_rerun_apply_coupons.
                    if (checkoutFlags.rerun) {
                        storeEvents.onSavingsLinkPressed("click_rerun_apply_coupons")
                    } else {
                        storeEvents.onSavingsLinkPressed("click_apply_coupons")
                    }
                    // Throws NullPointerException when the toast has no title.
                    val resolvedString = toastViewModel.title!!.resolve(context)
                    FsRunMetadata(resolvedString, false).also { metadata ->
                        with(savingsObservers) {
                            // The full-screen coupon run only starts when coupons are available
                            if (webViewCheckoutViewModel.allCouponsLive.value == true) {
                                webViewCheckoutViewModel.checkoutFlags.runMetadata = metadata
                                webViewCheckoutViewModel.checkoutFlags.rerun = true
                                webViewCheckoutViewModel.fullScreenHandler.handle(FullScreenAction(webViewCheckoutViewModel))
                                webViewCheckoutViewModel.tracker.track(AbstractAnalyticsTracker.EventName.CLICK_APPLY_COUPONS)
                            }
                            // Reset runs whether or not coupons were available, so the apply toast
                            // is dismissed in both cases.
                            reset()
                        }
                    }
                    trackAltCtaClick(AbstractAnalyticsTracker.VariantType.ExperimentVariant, resolvedString)
                }
            }
        }
        return true
    }
}
