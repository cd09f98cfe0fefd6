/*
 * View model for one store in the explore carousel, exposing live data for the logo URL, the name
 * and whether public coupons exist, plus a cashback text model built once at construction. Item
 * identity is the store id, while content equality compares the name and the current cashback
 * offer fields. Cashback resources depend on whether the search is international and whether the
 * search-history switch reports enabled. Otherwise they come from a region pick on a
 * RewardIconSelector fetched from Koin through ServiceLocator.
 */
package ui.explore

import app.adapter.Item
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.ui.common2.StringResourceModel
import app.analytics.AnalyticsTracker
import app.repository.SearchHistory
import org.koin.core.context.GlobalContext
import app.reward.ui.RewardIconSelector

/**
 * View model for an item in the explore store carousel.
 */
class StoreCarouselItem(
    val store: Store,
    val position: Int,
    val onStoreClick: (Store, Int) -> Unit,
    val onInfoClick: (Store, Int) -> Unit,
    isInternationalSearch: Boolean,
    val trackingToken: String?
) : BaseObservable(), Item {

    /**
     * Starts false for each new item and is set by ExploreStoreCarouselItemView after it reports
     * the impression.
     */
    var impressionTracked = false
    val titleLiveData = MutableLiveData<String>(store.logoUrl)
    val nameLiveData = MutableLiveData<String>(store.name)
    val hasOffersLiveData = MutableLiveData<Boolean>(store.publicCouponCount > 0)
    private val resolver = ServiceLocator()

    /**
     * samePosition is ignored. A null offer matches a present one only if every compared field of
     * the present one is also null.
     */
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean {
        if (item is StoreCarouselItem) {
            return store.name == item.store.name &&
                // check cashback offers
                (store.currentCashbackOffer?.active == item.store.currentCashbackOffer?.active &&
                    store.currentCashbackOffer?.maxPercent == item.store.currentCashbackOffer?.maxPercent &&
                    store.currentCashbackOffer?.minPercent == item.store.currentCashbackOffer?.minPercent &&
                    store.currentCashbackOffer?.maxFlatFee == item.store.currentCashbackOffer?.maxFlatFee &&
                    store.currentCashbackOffer?.minFlatFee == item.store.currentCashbackOffer?.minFlatFee)
        }
        return false
    }

    override fun isSameItem(item: Item): Boolean {
        // Identity is the store ID alone.
        return item is StoreCarouselItem && store.storeId == item.store.storeId
    }

    /**
     * Evaluated eagerly in the constructor, so Koin must already be started. Otherwise the
     * ServiceLocator lookup raises an error.
     */
    val cashbackText: StringResourceModel? = run {
        val offer = store.currentCashbackOffer
        val offerText = if (offer != null) {
            val offerValue = offer.maxPercent
            CollectionUtils.formatPercent(offerValue)
        } else {
            null
        }
        // Lazy, so SearchHistory is fetched only on international searches, and both reads below
        // share the one instance.
        val gold = lazy { GlobalContext.get().get<SearchHistory>() }
        val flatResource = if (isInternationalSearch) {
            // A null LiveData value counts as not enabled and falls through to the region-based
            // pick.
            if (gold.value.observeEnabled().value == true) {
                R.string.global_search_related_stores_gold_fixed_rate
            } else {
                resolveService().pickByRegion(
                    R.string.global_search_intl_related_stores_gold_fixed_rate,
                    R.string.global_search_intl_related_stores_gold_fixed_rate_paypal_legal
                )
            }
        } else {
            resolveService().pickByRegion(
                R.string.explore_store_component_fixed_rate_gold,
                R.string.explore_store_component_fixed_rate_gold_paypal_legal
            )
        }
        val shortRateResource = if (isInternationalSearch) {
            if (gold.value.observeEnabled().value == true) {
                R.string.global_search_related_stores_honey_gold_range
            } else {
                resolveService().pickByRegion(
                    R.string.global_search_intl_related_stores_honey_gold_range,
                    R.string.global_search_intl_related_stores_honey_gold_range_paypal_legal
                )
            }
        } else {
            resolveService().pickByRegion(
                R.string.explore_store_component_range_honey_gold,
                R.string.explore_store_component_range_honey_gold_paypal_legal
            )
        }
        // With no current offer the result is null, even though the resource choices above have
        // already run.
        offer?.let { AnalyticsTracker.cashbackText(
            it,
            store.storeId,
            R.string.explore_store_double_gold_flat_range_text,
            flatResource,
            shortRateResource,
            R.string.em_dash
        ) }
    }

    /**
     * Null when the store has no current cashback offer. Otherwise true only if doubleGold exists
     * and is active.
     */
    val cashbackLiveData = MutableLiveData<Boolean?>(store.currentCashbackOffer?.let { store.doubleGold?.active == true })

    /**
     * Each call does a new Koin lookup through ServiceLocator.value, and nothing is cached here.
     */
    fun resolveService(): RewardIconSelector = resolver.value as RewardIconSelector
}
