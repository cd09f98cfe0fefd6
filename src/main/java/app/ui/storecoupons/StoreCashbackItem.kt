/*
 * Models the store-coupons header row, deriving a cashback reward line, a savings percent and a
 * coupon count from one StoreFragment2. Offer data comes from CouponUtils, and a
 * RewardIconSelector, fetched lazily from the Koin global context, picks the region-specific
 * string resource for the reward text. rewardPercent and couponsText are computed once at
 * construction, while buildRewardText recomputes its result on each call.
 */
package app.ui.storecoupons

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.deals.mapping.CouponUtils
import app.reward.text.fixedPercentText
import app.reward.text.flatFeeText
import app.reward.text.isFixedPercent
import app.reward.text.isFlatFee
import app.reward.text.isPercentRange
import app.reward.text.percentRangeText
import app.reward.ui.RewardIconSelector
import app.store2.StoreFragment2
import app.ui.common2.StringResourceModel
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext

class StoreCashbackItem(
    @JvmField val store: StoreFragment2,
    @JvmField val hideCouponData: Boolean,
    val onClick: () -> Unit
) : BaseObservable(), Item {

    /**
     * Resolved from Koin only on first access, so items that never reach a reward branch never
     * touch the container.
     */
    private val legalResourceLazy = lazy { GlobalContext.get().get<RewardIconSelector>() }

    val legalResourceProvider: RewardIconSelector
        get() = legalResourceLazy.value

    override fun isSameItem(other: Item): Boolean {
        // The cast is unchecked, so this must only be called with another StoreCashbackItem; two
        // items match when neither has a cashback offer, or when their offers agree on the active
        // flag and on every min and max bound.
        other as StoreCashbackItem

        val cashbackOffer = CouponUtils.findCashbackOffer(store)
        val otherCashback = CouponUtils.findCashbackOffer(other.store)

        return cashbackOffer?.active == otherCashback?.active &&
                cashbackOffer?.maxPercent == otherCashback?.maxPercent &&
                cashbackOffer?.minPercent == otherCashback?.minPercent &&
                cashbackOffer?.maxFlatFee == otherCashback?.maxFlatFee &&
                cashbackOffer?.minFlatFee == otherCashback?.minFlatFee
    }

    override fun isSameContent(other: Item, areContentsSame: Boolean): Boolean {
        if (other !is StoreCashbackItem) {
            return false
        }
        // Any other cashback item whose store has the same country code counts as unchanged
        // content.
        return CouponUtils.countryCode(other.store) == CouponUtils.countryCode(store)
    }

    /**
     * Null when the store has no 24h savings stat; otherwise the average is divided by 100 before
     * formatting.
     */
    val rewardPercent = store.fragments.storeDisplayFragment.insights.findSavingsStats?.totalAvgPercentSavings24h?.let { CollectionUtils.formatPercent(it / 100) }

    /** The store's public coupon count, shown beside the success rate. */
    @JvmField
    val couponsText = StringResourceModel(R.string.store_coupons_summary_coupons_text, CouponUtils.getCouponCount(store).toString())

    // Inactive offers show no reward text.
    fun buildRewardText(): StringResourceModel? {
        val cashbackOffer = CouponUtils.findCashbackOffer(store)?.takeIf { it.active } ?: return null
        val countryCode = CouponUtils.countryCode(store)
        // Branches are tried in order, so an offer that matches several checks gets the
        // fixed-percent text; each branch passes a standard and a PayPal-legal resource to
        // pickByRegion.
        return when {
            cashbackOffer.isFixedPercent(countryCode) ->
                cashbackOffer.fixedPercentText(
                    countryCode,
                    legalResourceProvider.pickByRegion(
                        R.string.store_coupons_summary_activate_rewards_fixed_percent,
                        R.string.store_coupons_summary_activate_rewards_fixed_percent_paypal_legal
                    ),
                    hideIncreased = false
                )
            cashbackOffer.isPercentRange(countryCode) ->
                cashbackOffer.percentRangeText(
                    countryCode,
                    legalResourceProvider.pickByRegion(
                        R.string.store_coupons_summary_activate_rewards_percent_range,
                        R.string.store_coupons_summary_activate_rewards_percent_range_paypal_legal
                    ),
                    false
                )
            // Flat-fee text hides the increased amount, unlike the two percent branches.
            cashbackOffer.isFlatFee(countryCode) ->
                cashbackOffer.flatFeeText(
                    countryCode,
                    legalResourceProvider.pickByRegion(
                        R.string.web_checkout_get_flat_fee_back,
                        R.string.web_checkout_get_flat_fee_back_paypal_legal
                    ),
                    hideIncreased = true
                )
            else -> null
        }
    }
}
