package app.iab.rewards

import app.di3.DefaultProvider
import app.offers.hasDoubleGold
import app.offers.toHeader
import app.resources.ResourceSelector
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import app.adapter.Item
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreCashbackOffer
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDoubleGold

class RewardsViewModel(cashback: StoreCashbackOffer?, gold: StoreDoubleGold?, paypalEnabled: Boolean) : Item {

    /**
     * Contents always match and any two RewardsViewModel count as one item, so a diff sees a
     * changed header alone as no change.
     */
    override fun areContentsTheSame(other: Item) = true

    override fun areItemsTheSame(item: Item, contentsMatch: Boolean): Boolean =
        item is RewardsViewModel

    val header: StringResourceModel

    // Taken from the provider's own scope when it has one, else from the global root scope
    val resourceProvider: ResourceSelector by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: Any = DefaultProvider
        (if (component is ar.b_2) component.d() else zp.a_2.t().a.b)
            .a(null, ResourceSelector::class, null)
    }

    init {
        val cashbackHeaderSetting = resourceProvider.pickAttr(R.attr.iab_header_points_range, R.attr.iab_header_points_range_paypal_legal)
        val headerPointsHeaderSetting = resourceProvider.pickAttr(R.attr.iab_header_cashback_range, R.attr.iab_header_cashback_range_paypal_legal)
        val rangeHeaderSetting = resourceProvider.pickAttr(R.attr.iab_header_cashback_fixed, R.attr.iab_header_cashback_fixed_paypal_legal)

        // Arguments are positional: points_range, then cashback_fixed, then cashback_range, then
        // the default attr. The variable names do not follow the attr names. cashback may be null.
        header = cashback.toHeader(
            cashbackHeaderSetting,
            rangeHeaderSetting,
            headerPointsHeaderSetting,
            R.attr.iab_header_cashback_default,
            gold.hasDoubleGold() && paypalEnabled,
        )
    }

}
