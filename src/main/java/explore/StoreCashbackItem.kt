/*
 * Carousel item for a store with a cashback offer, also used for the trailing all-stores entry.
 * The offer and its display text are read from the store once, when the item is built. The adapter
 * matches items by store id and then checks the logo and text for changes.
 */
package explore

import app.adapter.Item
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer
import app.analytics.AnalyticsTracker
import app.reward.ui.RewardIconSelector
import app.ui.common2.StringResourceModel

open class StoreCashbackItem(
    store: Store,
    collectionId: String,
    position: Int,
    onClick: (Store) -> Unit
) :
    StoreItem(
        store,
        collectionId,
        position,
        onClick
    ) {
    /**
     * Resolved from Koin on every read, because KoinConfigProvider looks the selector up each
     * time; rewardIcon reads it the same way.
     */
    private val regionModel: RewardIconSelector by KoinConfigProvider()
    val rewardIcon get() = regionModel
    /**
     * Null when the store has no current offer; cashbackText is still built from it.
     */
    val cashbackOffer: StoreCashbackOffer? = store.currentCashbackOffer
    val cashbackText: StringResourceModel = AnalyticsTracker.cashbackText(
        cashbackOffer,
        store.storeId,
        R.string.explore_store_double_gold_flat_range_text,
        R.string.explore_store_gold_fixed_text,
        R.string.explore_store_gold_range_text,
        R.string.em_dash
    )

    val storeKey = store.logoUrl
    /**
     * Identity is the store id alone, so two Store.ALL entries count as the same item.
     */
    override fun isSameItem(other: Item): Boolean = when (other) {
        is StoreCashbackItem -> other.store.storeId == store.storeId

        else -> false
    }

    /**
     * Content equality compares the logo URL and the cashback text, so items whose cashback
     * text differs count as changed.
     */
    override fun isSameContent(item: Item, deep: Boolean): Boolean = when (item) {
        is StoreCashbackItem -> item.storeKey == storeKey && item.cashbackText == cashbackText
        else -> false
    }
}
