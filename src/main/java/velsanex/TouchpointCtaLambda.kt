/*
 * Handles a tap on the pay-in-four toast. On the checkout view model's scope it emits on trackFlow
 * and, if the status has a click URL, passes it to the repository's trackEvent. It then resets the
 * credit observers, logs a control-variant CTA click and returns true.
 */
package velsanex

import androidx.lifecycle.viewModelScope
import app.savings.analytics.AbstractAnalyticsTracker
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import kotlinx.coroutines.launch

class TouchpointCtaLambda(private val delegate: BottomToastDelegate, private val data: TouchpointResponseData) : () -> Boolean {

    override fun invoke(): Boolean {
        delegate.webViewCheckoutViewModel.creditObservers.run {
            webViewCheckoutViewModel.viewModelScope.launch { trackFlow.emit(Unit) }
            (webViewCheckoutViewModel.checkoutStatus.value as TouchpointResponseData?)?.clickUrl?.let { clickUrl ->
                webViewCheckoutViewModel.viewModelScope.launch {
                    repository.trackEvent(clickUrl)
                }
            }
            reset()
        }

        delegate.webViewCheckoutViewModel.trackAltCtaClick(AbstractAnalyticsTracker.VariantType.ControlVariant, data.ctaText)
        return true
    }
}
