/*
 * Turns a list of store deals plus their store into coupon view models, one per deal, in list
 * order.
 */
package app.checkout.observers

import app.coupons.CouponViewModel
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import app.checkout.observers.StoreCheckoutViewModel as WebViewCheckoutViewModel

class MelreTixMapper(private val viewModel: WebViewCheckoutViewModel) : (Pair<List<StoreDeal>, Store>) -> List<CouponViewModel> {
    override fun invoke(value: Pair<List<StoreDeal>, Store>): List<CouponViewModel> {
        val(coupons, store) = value
        // Position is 1-based against the list size: three deals get couponCount 1, 2, 3 with
        // couponTotal 3, and each gets its own CopyDealFunction.
        return coupons.mapIndexed { index, storeDeal ->
            CouponViewModel(
                store = store,
                storeDeal = storeDeal,
                couponCount = index + 1,
                couponTotal = coupons.size,
                payPalAnalyticsHookService = viewModel.payPalAnalyticsHookService,
                onDealClick = CopyDealFunction(viewModel)
            )
        }
    }
}
