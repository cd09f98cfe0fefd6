/*
 * Handles a tap on the apply-coupons toast, but only when the checkout view model has a store and
 * the delegate holds a savings toast. It then logs which savings link was pressed and resolves the
 * toast title. If coupons are available, it stores the run metadata, marks a rerun and expands the
 * sheet to Full. Finally it resets the savings observers and logs an alternate CTA click. The
 * method returns true whatever path it takes.
 */
package velsanex

import android.content.Context
import app.checkout.observers.FSRunMetadata as FsRunMetadata
import app.checkout.observers.StoreCheckoutViewModel
import app.savings.analytics.AbstractAnalyticsTracker

class ApplyCouponsLambda(private val delegate: BottomToastDelegate, private val context: Context) : () -> Boolean {

    override fun invoke(): Boolean {
        delegate.webViewCheckoutViewModel.getStore().value?.let {
            delegate.applyJob?.let { toastViewModel ->
                delegate.webViewCheckoutViewModel.run {
                    // The flag is read before this same tap sets it below, so the first tap
                    // reports click_apply_coupons and later taps report the rerun label.
                    if (checkoutFlags.rerun) {
                        payPalAnalyticsHookService.onSavingsLinkPressed("click_rerun_apply_coupons")
                    } else {
                        payPalAnalyticsHookService.onSavingsLinkPressed("click_apply_coupons")
                    }
                    // The savings toast built in BottomToastDelegate sets a title, and this line
                    // requires one.
                    val resolvedString = toastViewModel.title!!.resolve(context)
                    FsRunMetadata(resolvedString, false).also { metadata ->
                        with(savingsObservers) {
                            // The full-screen coupon run only starts when coupons are available
                            if (webViewCheckoutViewModel.getAllCouponsLive().value == true) {
                                webViewCheckoutViewModel.checkoutFlags.runMetadata = metadata
                                webViewCheckoutViewModel.checkoutFlags.rerun = true
                                webViewCheckoutViewModel.setSheetState(StoreCheckoutViewModel.SheetState.Full)
                                webViewCheckoutViewModel.analyticsHookRepository.trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.CLICK_APPLY_COUPONS)
                            }
                            // The reset runs whether or not coupons were available, so the toast's
                            // state is cleared on every handled tap.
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
