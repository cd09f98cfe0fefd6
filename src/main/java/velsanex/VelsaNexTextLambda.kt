/*
 * When the coupon toast is dismissed, logs a hover CTA event with its resolved title, but only if
 * a held toast shows its close button. It then clears applyJob so a new toast can appear.
 */
package velsanex

import android.content.Context
import app.savings.analytics.AbstractAnalyticsTracker

class VelsaNexTextLambda(private val delegate: BottomToastDelegate, private val context: Context) : () -> Unit {

    override fun invoke() {
        val velsaNex = delegate.applyJob?.takeIf { it.closeButtonVisible }
        velsaNex?.title?.resolve(context)?.let { title ->
            delegate.webViewCheckoutViewModel.trackCtaEvent(
                title,
                true,
                AbstractAnalyticsTracker.VariantType.ExperimentVariant,
                AbstractAnalyticsTracker.InteractionType.HoverInteraction
            )
        }
        delegate.applyJob = null
    }
}
