package app.store.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.adapter.Item
import app.coupon.CouponPlaceholderItem
import app.livedata.combineLatest
import app.livedata.map
import app.loading.LoadingPlaceholderItem
import app.network.Result
import app.repository.DoubleGoldStoreRepository
import app.repository.StoreDirectoryApi
import app.reward.ui.RewardIconSelector
import app.store.header.StorePlaceholderItem
import app.store2.StoreDealFragment
import app.store2.StoreFragment2
import app.ui.storecoupons.PlaceholderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class StoreCouponsViewModel(
    private val storeId: String,
    private val onStoreSelected: (String) -> Unit,
    private val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    private val storeRepository: StoreDirectoryApi,
    private val legalResourceProvider: RewardIconSelector,
) : ViewModel() {

    /**
     * Fetched once, on first collection. A failed result maps to null and is dropped, so on
     * failure this flow completes without emitting.
     */
    private val storeDetailsFlow = flow {
        emit(storeRepository.getStoreDetails(storeId))
    }.map { (it as? Result.Success)?.value }
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Shared the same way as the store details, but with no filtering: whatever isDoubleGoldActive
     * returns is emitted.
     */
    private val storeDoubleGoldFlow = flow {
        emit(doubleGoldStoreRepository.isDoubleGoldActivated(storeId))
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Emits only after both flows have emitted, so nothing arrives if the store details fail to
     * load.
     */
    val storeState = combine(
        storeDetailsFlow,
        storeDoubleGoldFlow
    ) { store, doubleGoldActive -> store to doubleGoldActive }

    /**
     * The store to render in the coupons list.
     */
    val scope: LiveData<StoreFragment2> = storeDetailsFlow.asLiveData()

    val selectedDealLiveData = MutableLiveData<StoreDealFragment>()

    /**
     * Signals that a reload was requested.
     */
    val reloadSignalLiveData = MutableLiveData<Unit>()

    val doubleGoldStateLiveData = MutableLiveData<Pair<Boolean, StoreFragment2>>()

    /**
     * True while the favorites list contains this storeId; recomputed on every emission.
     */
    val observeStoreFavoritedLiveData = storeRepository.observeFavoriteStores().asLiveData().map { stores ->
        stores.any { it.storeId == storeId }
    }

    /**
     * Additional store data, fetched once on first access.
     */
    private val storeInsights by lazy {
        // On any non-success result nothing is emitted, and the LiveData keeps no value.
        liveData(Dispatchers.IO) {
            when (val storeInsights = storeRepository.getStoreOffers(storeId)) {
                is Result.Success -> emit(storeInsights.value)
                else -> Unit
            }
        }
    }

    /**
     * Six placeholder rows shown before content: store header, a generic placeholder, a loading
     * row and three coupon rows.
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

    /**
     * The empty observer has no lifecycle owner; it holds the combined LiveData active. This also
     * triggers the lazy storeInsights.
     */
    init {
        scope.combineLatest(storeInsights).observeForever { }
    }
}
