/*
 * Builds the item list for a product comparison screen from one product-offers request and handles
 * that screen's clicks. The lazy productDetails LiveData runs the request on the IO dispatcher.
 * itemsLiveData maps the result through switchMap into a list of an optional tip, a header, an
 * optional description, ranked comparison cards and a trailing grey retry item. The click lambdas
 * handed to those items send analytics events, and closeDealToastAction edits the current list in
 * place. Separately, doubleGoldState turns the storeId LiveData into a flow paired with the Double
 * Gold check for the current store.
 */
package belvaren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.deals.mapping.getStoreOffer
import app.deals.mapping.CouponUtils
import app.graphql3.ComparisonProductsQuery
import app.network.Result
import app.repository.DoubleGoldStoreRepository
import app.repository.FollowedStoresSource
import app.repository.ProductOfferRepository
import app.repository.StoreApi
import app.repository.UserPreferences
import app.store.items.RetryItem
import app.store2.StoreDisplayFragment
import app.timing.CyriVikManager
import analytics.SdataTracker
import clicklisteners.ClickableTextItem
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers.IO as IoDispatcher

/**
 * View model for the canonical product comparison screen.
 */
class BelvaRenViewModel(
    private val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    private val productOfferRepository: FollowedStoresSource,
    private val productRepository: StoreApi,
    private val settingsRepository: UserPreferences,
    private val productId: String,
    private val onProductSelected: (String) -> Unit,
    private val onOfferClick: (String, StoreDisplayFragment) -> Unit,
    private val onErrorAction: () -> Unit
) : ViewModel() {

    /**
     * Limits the expand-description event to one send per view model, however often the
     * description is tapped.
     */
    private var descriptionExpanded = false
    private var canonicalViewTracked = false

    val storeIdSource = MutableLiveData<String>()
    val storeId: LiveData<String> = storeIdSource

    /**
     * Starts false; the items mapping below sets it to true when a response arrives without
     * cluster data.
     */
    private val loadingLiveData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingLiveData

    val expandDescriptionAction: () -> Unit = {
        if (!descriptionExpanded) {
            SdataTracker.fillAndSend(
                AppProductInteraction(
                    "click",
                    "app_canonical_expand_description",
                    productId
                )
            )
            descriptionExpanded = true
        }
    }

    /**
     * Hides the tip for good and drops it from the list already shown; a later rebuild adds it
     * back only while the banner is to be shown.
     */
    val closeDealToastAction: () -> Unit = {
        settingsRepository.hideShopComparisonBanner()
        itemsLiveData.value = itemsLiveData.value?.filterNot { it is BuyingOptionsTipItem }?.toMutableList()
        SdataTracker.fillAndSend(
            AppProductInteraction(
                "click",
                "app_canonical_close_deal_toast",
                productId
            )
        )
    }

    /** The continue button: shops the website of the first (top-ranked) comparison card. */
    fun addProductToCart() {
        // Cards are sorted by ascending rank, so this picks the lowest rank value. With no card in
        // the list (no data yet, or an empty comparison), the call does nothing.
        val card = items.value?.firstOrNull { it is ComparisonCardViewModel } as ComparisonCardViewModel? ?: return
        onOfferClick(card.productUrl, card.productDetails)
    }

    /**
     * Appended as the last item of every list built from a response that has cluster data.
     */
    private val greyItem = RetryItem(onErrorAction, R.color.grey000)
    private val spacerItem = RetryItem(onErrorAction, null)

    // Pairs the store id holder with whether its current store is a Double Gold store
    val doubleGoldState = storeId.asFlow()
        .distinctUntilChanged()
        .let { storeIdFlow ->
            combine(
                storeIdFlow.map { storeId },
                storeIdFlow
                    .map {
                        // stateIn collects eagerly in viewModelScope, so this side reads false
                        // until the first distinct store id has been checked. Because of
                        // distinctUntilChanged, a repeated id triggers no new check.
                        doubleGoldStoreRepository.isDoubleGoldActivated(it)
                    }
                    .stateIn(viewModelScope, SharingStarted.Eagerly, false),
                ::Pair
            )
        }

    private val productDetails by lazy {
        // The builder starts when first observed. The switchMap in the itemsLiveData initializer
        // reads this property, so the lazy delegate is forced during construction.
        liveData(IoDispatcher) {
            // Reads the current followed-stores value once; a later change does not re-run the
            // request.
            val isDoubleGoldOnly = productOfferRepository.observeFollowedStores().value

            val response = productRepository.getProductOffers(
                productId,
                isDoubleGoldOnly
            )

            // Any non-success result emits null, which the mapping below turns into an empty list
            // and sets loading to true.
            if (response is Result.Success) {
                emit(response.value)
            } else {
                emit(null)
            }
        }
    }

    /**
     * switchMap returns a MediatorLiveData, a MutableLiveData subclass, so the cast holds and
     * closeDealToastAction can write to it. Each emission builds a fresh list. Example: ranks 3, 1
     * and 2, with the rank-2 entry flagged as a lower-rank duplicate, give cards for rank 1 then
     * rank 3, and only the rank-1 card gets true for index == 0.
     */
    private val itemsLiveData: MutableLiveData<List<Item>> = productDetails.switchMap {
        val canonicalData = it?.productsByCluster
        val newItems = ArrayList<Item>()

        if (canonicalData == null) {
            loadingLiveData.value = true
        } else {
            if (settingsRepository.shouldShowShopComparisonBanner()) {
                newItems.add(BuyingOptionsTipItem(closeDealToastAction))
            }

            newItems.add(ComparisonHeaderItem(canonicalData.title, canonicalData.image))

            if (canonicalData.description != null) {
                newItems.add(
                    ClickableTextItem(
                        canonicalData.description,
                        expandDescriptionAction
                    )
                )
            }

            // Skip lower-ranked duplicates of a store
            canonicalData.comparisonProducts.filter { !it.isLowerRankStoreDuplicate }
                .sortedWith(OfferOrderComparator())
                .forEachIndexed { index, comparison ->
                    newItems.add(
                        ComparisonCardViewModel(
                            onProductSelected,
                            onOfferClick,
                            index == 0,
                            productId,
                            comparison
                        )
                    )
                }

            // Record the page view per seller once; offers only when the seller has a store offer
            if (!canonicalViewTracked) {
                // The flag is set before the loop, so a later emission of productDetails does not
                // send the events again. The loop walks the unfiltered list, so lower-rank
                // duplicates are tracked too.
                canonicalViewTracked = true
                canonicalData.comparisonProducts.forEach { productData ->
                    val productFragment = productData.product.fragments.productFragment
                    val sellerId = CouponUtils.getStoreId(productFragment.store.fragments.storeDisplayFragment)

                    CyriVikManager.instance.goldCache.trackFeatureEvent(
                        sellerId,
                        "CANONICAL_PDP_VIEW"
                    )

                    // This is the same followed-stores flag the request used, read again at this
                    // point.
                    if (productOfferRepository.observeFollowedStores().value &&
                        getStoreOffer(productFragment) != null) {
                        CyriVikManager.instance.offersCache.trackFeatureEvent(
                            sellerId,
                            "CANONICAL_PDP_VIEW"
                        )
                    }
                }
            }
            newItems.add(greyItem)
        }

        MutableLiveData<List<Item>>(newItems)
    } as MutableLiveData<List<Item>>

    internal val items: LiveData<List<Item>> = itemsLiveData

    private class OfferOrderComparator :
        Comparator<ComparisonProductsQuery.ComparisonProduct> {
        override fun compare(
            a: ComparisonProductsQuery.ComparisonProduct,
            b: ComparisonProductsQuery.ComparisonProduct
        ): Int {
            // A null rank, if present, sorts before any non-null one under compareValues.
            // sortedWith is stable, so equal ranks keep their order from the query.
            return compareValues(a.rank, b.rank)
        }
    }
}
