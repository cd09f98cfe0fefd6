/*
 * Loads one store's details and builds the rows of its coupons list from them. Details are fetched
 * once into a shared flow, and scope exposes them as live data. itemsObserver, registered in init,
 * replaces listItemsLiveData on each store value, so the list starts as placeholders and switches
 * to real rows once details arrive. Row callbacks and the small emitter classes write into this
 * view model's MutableLiveData fields, and LiveData requires those writes on the main thread.
 * onCleared removes the observers that init registers forever.
 */
package app.store.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.coupon.CouponPlaceholderItem
import app.deals.mapping.CouponUtils
import app.store.header.StoreSource
import app.store.search.FollowDialogChoice
import app.ui.coupons.StoreCouponsEmptyItem
import app.ui.storecoupons.StoreCashbackItem
import app.livedata.combineLatest
import app.livedata.map
import app.ui.placeholder.PlaceholderItem as LoadingPlaceholderItem
import app.network.Result
import app.repository.DoubleGoldStoreRepository
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.store.header.StorePlaceholderItem
import app.store2.StoreDealFragment
import app.store2.StoreFragment2
import app.ui.storecoupons.PlaceholderItem
import bits.CollectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class StoreCouponsViewModel(
    val storeId: String,
    val onStoreSelected: (String?) -> Unit,
    private val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    private val storeRepository: StoreDirectoryApi,
    val legalResourceProvider: RewardIconSelector,
) : ViewModel() {

    /**
     * A failed result maps to null and is dropped, so nothing is emitted and the placeholder rows
     * stay. Lazily starts on first collection and replays the last value to later collectors.
     */
    private val storeDetailsFlow = flow {
        emit(storeRepository.getStoreDetails(storeId))
    }.map { (it as? Result.Success)?.value }
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Fetched once on first collection and replayed, but unlike the details this result is passed
     * through without filtering.
     */
    private val storeDoubleGoldFlow = flow {
        emit(doubleGoldStoreRepository.isDoubleGoldActivated(storeId))
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Emits a store and flag pair only after both flows have produced a value.
     */
    val storeState = combine(
        storeDetailsFlow,
        storeDoubleGoldFlow
    ) { store, doubleGoldActive -> store to doubleGoldActive }

    /**
     * The store to render in the coupons list.
     */
    val scope: LiveData<StoreFragment2> = storeDetailsFlow.asLiveData()

    /**
     * Holds the last deal tapped in a coupon row, written by StoreDealObserver.
     */
    val selectedDealLiveData = MutableLiveData<StoreDealFragment>()

    /**
     * Signals that a reload was requested.
     */
    val reloadSignalLiveData = MutableLiveData<Unit>()

    /**
     * Written by DoubleGoldStateObserver with the flag and the store it belongs to.
     */
    val doubleGoldStateLiveData = MutableLiveData<Pair<Boolean, StoreFragment2>>()

    /**
     * True when the repository's favorite list contains this storeId, and recomputed on each new
     * list.
     */
    val observeStoreFavoritedLiveData = storeRepository.observeFavoriteStores().asLiveData().map { stores ->
        stores.any { it.storeId == storeId }
    }

    /**
     * Additional store data, fetched once on first access.
     */
    private val storeInsights by lazy {
        // Runs the request on the IO dispatcher, and any non-success result emits nothing.
        liveData(Dispatchers.IO) {
            when (val storeInsights = storeRepository.getStoreOffers(storeId)) {
                is Result.Success -> emit(storeInsights.value)
                else -> Unit
            }
        }
    }

    /**
     * Six placeholder rows give the list its shape before details load; buildItems later replaces
     * the whole list.
     */
    val listItemsLiveData: LiveData<List<Item>> = MutableLiveData<List<Item>>().apply {
        value = listOf(
            StorePlaceholderItem(),
            PlaceholderItem(),
            LoadingPlaceholderItem(),
            CouponPlaceholderItem(),
            CouponPlaceholderItem(),
            CouponPlaceholderItem()
        )
    }

    private val combinedScope = scope.combineLatest(storeInsights)
    /**
     * Ignores every value and exists only so combinedScope has an active observer for the view
     * model's lifetime.
     */
    private val keepActiveObserver = Observer<Any?> { }
    /**
     * The cast holds because listItemsLiveData is created as a MutableLiveData.
     */
    private val itemsObserver = Observer<StoreFragment2> { (listItemsLiveData as MutableLiveData).value = buildItems(it) }

    init {
        // observeForever takes no lifecycle owner, so these observers stay attached until
        // onCleared removes them; observing scope also starts collecting storeDetailsFlow.
        combinedScope.observeForever(keepActiveObserver)
        scope.observeForever(itemsObserver)
    }

    override fun onCleared() {
        combinedScope.removeObserver(keepActiveObserver)
        scope.removeObserver(itemsObserver)
        super.onCleared()
    }

    /** The list rows, as the rows' builder writes them. */
    val listItems get() = listItemsLiveData as MutableLiveData<List<Item>>

    /** Position the coupons list scrolls to. */
    val scrollPosition = MutableLiveData<Int>()

    /** The choice the header's follow button asks for; the option dialog confirms it. */
    val followChoiceEvent = MutableLiveData<FollowDialogChoice>()

    /** Each value asks to shop on the store's website. */
    val shopOnWebsiteEvent = MutableLiveData<Unit>()

    /** Header, gold summary (with coupons, or an offer where gold is on), then the store's coupons (or the empty row) and the hidden-coupons row. */
    private fun buildItems(store: StoreFragment2): List<Item> {
        val coupons = CouponUtils.getCoupons(store)
        // The follow callback asks for Unfollow when the store is followed and for Follow
        // otherwise, and ignores its second argument.
        val header = StoreSource(store, { shopOnWebsiteEvent.value = Unit }, observeStoreFavoritedLiveData) { followed, _ ->
            followChoiceEvent.value = if (followed) FollowDialogChoice.Unfollow else FollowDialogChoice.Follow
        }
        // With no coupons, one empty row whose retry posts the reload signal. Otherwise one row
        // per deal, and a tap records the deal and then passes its code to onStoreSelected.
        val rows: List<Item> = if (coupons.isEmpty()) listOf(StoreCouponsEmptyItem(RetrySignalEmitter(this)))
        else coupons.map { deal -> StoreCouponItem(store, deal) { StoreDealObserver(this)(it); onStoreSelected(it.code) } }
        // A null count counts as 0. For example, a count of 3 adds HiddenCouponsItem(3), while 0
        // adds no row.
        val hidden = (store.fragments.storeDisplayFragment.hiddenCouponCount ?: 0).let { n -> if (n > 0) listOf(HiddenCouponsItem(n)) else emptyList() }
        // Without coupons the gold summary shows only for an active offer where gold is enabled.
        val offer = store.fragments.storeDisplayFragment.currentCashbackOffer?.fragments?.storesCashbackOfferResponseFragment
        // && binds tighter than ||, so having any coupons alone shows the summary. For example, no
        // coupons and no offer gives no summary row.
        val cashback = if (coupons.isNotEmpty() || offer != null && CollectionUtils.checkIneligible(offer, storeId)) listOf(StoreCashbackItem(store, false) { shopOnWebsiteEvent.value = Unit }) else emptyList()
        return listOf(header) + cashback + rows + hidden
    }
}
