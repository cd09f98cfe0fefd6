/*
 * Holds the display state of one double-gold store card: activation flag, title resource, check
 * icon and cashback text. setActivationState is where title, icon and cashback text change
 * together, and on ACTIVATED it also marks the store's double gold active. The init block applies
 * ACTIVATED when the store already arrives active. The view observes activatedLiveData and
 * doubleGoldIconLiveData, which is derived from it.
 */
package app.store.doublegold

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.adapter.Item
import app.di2.KoinHolder
import app.livedata.map
import app.analytics.AnalyticsTracker
import app.ui.common2.StringResourceModel
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import explore.StoreItem
import explore.KoinConfigProvider

class StoreDoubleGoldViewModel(
    store: Store,
    collectionId: String,
    position: Int,
    onStoreClick: (Store) -> Unit
) : StoreItem(store, collectionId, position, onStoreClick) {

    @JvmField val storeSource = KoinConfigProvider()

    /**
     * Null when the store has no doubleGold; all readers here compare with true, so null acts as
     * not activated.
     */
    val activatedLiveData = MutableLiveData(store.doubleGold?.active)

    @JvmField val titleText = ObservableInt(R.string.double_gold_store_activate)

    @JvmField val iconLiveData = MutableLiveData<Int?>(null)

    /**
     * True for positions 0 and 1, false for 2, and so on in cycles of three; for example, position
     * 5 gives 5 % 3 = 2, so false.
     */
    @JvmField val isAlternateLayout = position % 3 != 2

    val cashbackOffer = store.currentCashbackOffer

    /**
     * Property initializers run in declaration order, so cashbackOffer must stay declared above
     * this line or buildCashbackText would read it before it is set.
     */
    @JvmField val cashbackTextLiveData = MutableLiveData(
        buildCashbackText(activatedLiveData.value == true)
    )

    /**
     * Built once at construction from the double-gold resource set; setActivationState never
     * updates it.
     */
    @JvmField val cashbackText = AnalyticsTracker.cashbackText(
        cashbackOffer,
        store.storeId,
        R.string.explore_store_double_gold_flat_range_text,
        R.string.explore_store_double_gold_fixed_text,
        R.string.explore_store_double_gold_range_text,
        R.string.em_dash
    )

    @JvmField val storeSlug = store.logoUrl

    /** Hides the title, icon and footer of the all-stores entry. */
    @JvmField val visibilityLiveData = isSelected

    /**
     * Both null and false map to UNACTIVATED, so this never emits ACTIVATING.
     */
    val doubleGoldIconLiveData = activatedLiveData.map { if (it == true) ActivationState.ACTIVATED else ActivationState.UNACTIVATED }

    init {
        // Runs after every property above is set, which setActivationState relies on.
        if (store.doubleGold?.active == true) {
            setActivationState(ActivationState.ACTIVATED)
        }
    }

    override fun isSameItem(item: Item): Boolean {
        // Identity is the store id. The cast throws if the other item is of a different type.
        return (item as StoreDoubleGoldViewModel).store.storeId == store.storeId
    }

    override fun isSameContent(item: Item, isStoreFollowed: Boolean): Boolean {
        // Any two double-gold items count as the same content, whatever isStoreFollowed is.
        return item is StoreDoubleGoldViewModel
    }

    fun setActivationState(activationState: ActivationState) {
        when (activationState) {
            ActivationState.UNACTIVATED -> {
                titleText.set(R.string.double_gold_store_activate)
                iconLiveData.value = null
            }
            ActivationState.ACTIVATING -> {
                titleText.set(R.string.ellipse)
                iconLiveData.value = null
            }
            ActivationState.ACTIVATED -> {
                titleText.set(R.string.double_gold_store_activated)
                iconLiveData.value = R.drawable.ic_check_16
                // Writes into the shared Store model, so views built from that object later see it
                // as active.
                store.doubleGold?.active = true
            }
        }

        // ACTIVATING and UNACTIVATED both get the not-yet-activated cashback text.
        cashbackTextLiveData.value = buildCashbackText(activationState == ActivationState.ACTIVATED)
    }

    /**
     * Both branches differ only in their resource ids.
     */
    private fun buildCashbackText(showActivated: Boolean): StringResourceModel =
        if (showActivated) {
            AnalyticsTracker.cashbackText(
                cashbackOffer,
                store.storeId,
                R.string.explore_store_double_was_activated_flat_range_text,
                R.string.explore_store_was_activated_fixed_text,
                R.string.explore_store_was_activated_range_text,
                R.string.em_dash
            )
        } else {
            AnalyticsTracker.cashbackText(
                cashbackOffer,
                store.storeId,
                R.string.explore_store_double_was_flat_range_text,
                R.string.explore_store_was_fixed_text,
                R.string.explore_store_was_range_text,
                R.string.em_dash
            )
        }
}
