/*
 * Ends the pay-in-four toast when it is dismissed. It clears AppUtils.enabled, resets the credit
 * observers and logs a hover CTA event with the toast title only when success is true. It then
 * frees torteZoJob so a later state can build a new toast.
 */
package velsanex

import app.savings.analytics.AbstractAnalyticsTracker
import app.support3.AppUtils
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData

class TouchpointResultLambda(private val delegate: BottomToastDelegate, private val data: TouchpointResponseData) : ((Boolean) -> Unit) {

    override fun invoke(success: Boolean) {
        val creditObservers = delegate.webViewCheckoutViewModel.creditObservers
        AppUtils.enabled = false
        creditObservers.reset()

        if (success) {
            delegate.webViewCheckoutViewModel.trackCtaEvent(
                data.title,
                success,
                AbstractAnalyticsTracker.VariantType.ControlVariant,
                AbstractAnalyticsTracker.InteractionType.HoverInteraction
            )
        }
        delegate.torteZoJob = null
    }
}
