/*
 * Runs two independent collectors in the given scope for the checkout view model's touchpoint
 * events. A tooltip request marks the flow controller as having cashback and then shows its
 * tooltip. A link-open request opens checkout settings for the link in the current checkout
 * status.
 */
package app.checkout.observers

import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import app.checkout.launchCheckoutSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TouchpointObserverCoroutine(private val scope: CoroutineScope, private val fragment: WebViewCheckoutFragment) {
    operator fun invoke() {
        scope.launch {
            fragment.checkoutViewModel.touchpointEvents.tooltipRequests.collect {
                fragment.checkoutFlowController?.hasCashback = true
                fragment.checkoutFlowController?.showTooltipOnce()
            }
        }
        scope.launch {
            fragment.checkoutViewModel.touchpointEvents.linkOpenRequests.collect {
                // The emitted value is ignored, and the link is read from the current status
                // instead. Nothing happens unless that status is touchpoint data with a link and
                // the fragment has a context.
                val touchpointData: Any? = fragment.checkoutViewModel.checkoutStatus.value
                if (touchpointData is TouchpointResponseData) {
                    touchpointData.link?.let { link ->
                        fragment.context?.launchCheckoutSettings(link)
                    }
                }
            }
        }
    }
}
