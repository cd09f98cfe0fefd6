/*
 * When called with a deal, emits it on the view model's event flow and then tracks a copy-coupon
 * click with the deal's code, taken from the webview drawer.
 */
package app.checkout.observers

import app.savings.analytics.AbstractAnalyticsTracker
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal

class CopyDealFunction(private val viewModel: StoreCheckoutViewModel) : (StoreDeal) -> Unit{
    override fun invoke(deal: StoreDeal) {
        viewModel.eventFlow.tryEmit(deal)
        viewModel.analyticsHookRepository.trackCouponClick(
            AbstractAnalyticsTracker.CouponAction.COPY,
            listOf(deal.code),
            AbstractAnalyticsTracker.CouponSource.WEBVIEW_DRAWER
        )
    }
}
