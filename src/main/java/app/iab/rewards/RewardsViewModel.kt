/*
 * Builds the header for the rewards promo card from an optional cashback offer, an optional
 * double-gold offer and a flag. At construction, three header attributes are each picked through a
 * lazily created resource selector. cashbackHeader combines them with a default attribute and a
 * boolean that is true only when the gold offer is active and the flag is set.
 */
package app.iab.rewards

import app.store.cashback.cashbackHeader
import app.store.cashback.isActive
import app.theme.ThemeAttrResolver as ResourceSelector
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import app.adapter.Item
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreCashbackOffer
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.StoreDoubleGold

class RewardsViewModel(cashback: StoreCashbackOffer?, gold: StoreDoubleGold?, paypalEnabled: Boolean) : Item {

    /**
     * Any two rewards models match, both as entries and in content.
     */
    override fun isSameItem(item: Item) = item is RewardsViewModel

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = true

    val header: StringResourceModel

    // Taken from the provider's own scope when it has one, else from the global root scope
    val resourceProvider: ResourceSelector by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ResourceSelector()
    }

    /**
     * resourceProvider is declared above this block, so its lazy delegate already exists when init
     * reads it.
     */
    init {
        val cashbackHeaderSetting = resourceProvider.resolve(R.attr.iab_header_points_range, R.attr.iab_header_points_range_paypal_legal)
        val headerPointsHeaderSetting = resourceProvider.resolve(R.attr.iab_header_cashback_range, R.attr.iab_header_cashback_range_paypal_legal)
        val rangeHeaderSetting = resourceProvider.resolve(R.attr.iab_header_cashback_fixed, R.attr.iab_header_cashback_fixed_paypal_legal)

        header = cashbackHeader(
            cashback,
            cashbackHeaderSetting,
            rangeHeaderSetting,
            headerPointsHeaderSetting,
            R.attr.iab_header_cashback_default,
            isActive(gold) && paypalEnabled,
        )
    }

}
