/*
 * Holds one coupon row's data and its apply state for the list adapter. setState writes the state,
 * the only stored value that changes over time. Progress, status icon, alpha, status visibility
 * and copy visibility are all derived from that state through CollectionUtils.transform. The view
 * observes these derived values. The Item methods let the adapter compare rows by deal id, or by
 * code, description and current state.
 */
package app.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.coupons.CouponViewModel.CouponState.COPY
import app.coupons.CouponViewModel.CouponState.FAILURE
import app.coupons.CouponViewModel.CouponState.LOADING
import app.coupons.CouponViewModel.CouponState.SUCCESS
import app.savings.analytics.StoreEventsViewModel
import app.text.StringResourceModel
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDeal
import androidx.arch.core.util.Function

class CouponViewModel(store: Store,
                      val storeDeal: StoreDeal,
                      val couponCount: Int?,
                      val couponTotal: Int?,
                      val payPalAnalyticsHookService: StoreEventsViewModel,
                      val onDealClick: ((StoreDeal) -> Unit)?) : Item {

        /**
         * Only dealId is compared here. Code, description and state do not affect this result.
         */
        override fun isSameContent(item: Item, isWithinGroup: Boolean): Boolean =
                item is CouponViewModel &&
                        storeDeal.dealId == item.storeDeal.dealId

        /**
         * Two rows match only if their code, description and current state value are all equal, so
         * a state change makes them differ.
         */
        override fun isSameItem(item: Item): Boolean {
                if (item !is CouponViewModel) return false
                return storeDeal.code == item.storeDeal.code &&
                        storeDeal.description == item.storeDeal.description &&
                        state.value == item.state.value
        }

        /**
         * Every coupon starts in COPY, which shows the copy image unless the deal is hidden.
         */
        val stateData = MutableLiveData(COPY)

        val state: LiveData<CouponState> = stateData

        val progressVisibility = CollectionUtils.transform(state, Function<CouponState, Boolean> {
            when (it) {
                LOADING -> true
                else -> false
            }
        })

        /**
         * LOADING and COPY reuse the success icon, but statusAlpha is 0 and statusVisibility is
         * false for them, so it stays unseen.
         */
        val statusIcon = CollectionUtils.transform(state, Function<CouponState, Int> {
            when (it) {
                SUCCESS -> R.attr.iab_checkout_deal_status_image_success
                FAILURE -> R.attr.iab_checkout_deal_status_image_failure
                else -> R.attr.iab_checkout_deal_status_image_success
            }
        })

        val statusAlpha = CollectionUtils.transform(state, Function<CouponState, Float> {
            when (it) {
                SUCCESS -> 1f
                FAILURE -> 1f
                else -> 0f
            }
        })

        val statusVisibility = CollectionUtils.transform(state, Function<CouponState, Boolean> {
            when (it) {
                SUCCESS, FAILURE -> true
                else -> false
            }
        })

        val copyVisible = CollectionUtils.transform(state, CopyEnabledMapper<CouponState, Boolean>(this))

        val busy = MutableLiveData(false)

        val hidden = storeDeal.hidden
        val rank = storeDeal.rank

        /**
         * Keeps the last SUCCESS or FAILURE passed to setState. Later LOADING or COPY states do
         * not clear it.
         */
        var terminalState: CouponState? = null
            internal set

        /**
         * Setting the current value again returns early, so observers get no duplicate emission.
         * terminalState is updated before the value is written, so observers already see it.
         */
        fun setState(newState: CouponState) {
            if (stateData.value == newState) return

            if (newState == FAILURE || newState == SUCCESS)
                terminalState = newState

            stateData.value = newState
        }

        /**
         * Returns null unless both numbers are known. For example, couponCount 2 and couponTotal 5
         * pass "2" and "5" as format arguments.
         */
        fun couponCountText(): StringResourceModel? {
                return if (couponCount == null || couponTotal == null) null else StringResourceModel(R.string.iab_checkout_coupon_view_coupon_count, couponCount.toString(), couponTotal.toString() )
        }

        enum class CouponState {
            SUCCESS, FAILURE, LOADING, COPY
        }
}
