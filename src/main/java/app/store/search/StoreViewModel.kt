package app.store.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.deals.mapping.CouponUtils
import app.graphql3.StorefrontDealCollectionsQuery
import app.livedata.isMainThread
import app.livedata.map
import app.livedata.transform
import app.productgrid.ProductGridViewModel
import app.repository.AppUrls
import app.repository.CollectionRepository
import app.repository.DoubleGoldStoreRepository
import app.repository.FollowedStoresSource
import app.repository.StoreApi
import app.repository.StoreDirectoryApi
import app.repository.UserPreferences
import app.repository.UserRepository
import app.search.FollowAction
import app.search.observers.SearchResultsMerger
import app.storefront.model.StorefrontProductCollection
import app.store2.StoreDisplayFragment
import app.util.Retryable
import app.util2.RemoteConfigManager2
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.net.URLEncoder

class StoreViewModel(
    private val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    collectionRepository: CollectionRepository,
    productOfferRepository: FollowedStoresSource,
    private val productRepository: StoreApi,
    internal val storeRepository: StoreDirectoryApi,
    private val userRepository: UserRepository,
    settingsRepository: UserPreferences,
    private val remoteConfig: RemoteConfigManager2,
) : ProductGridViewModel(collectionRepository, productOfferRepository, productRepository, userRepository), Retryable {

    private val searchQuery = MutableLiveData("")
    private val searchQueryLive: LiveData<String> = searchQuery

    /**
     * The lambda builds a new liveData for each query it receives, and its block runs on
     * Dispatchers.IO.
     */
    private val storeSearchResults = searchQueryLive.transform {
        liveData(Dispatchers.IO) { StoreFetchJob(this@StoreViewModel, it) }
    }

    private val storeIds = storeSearchResults.map { CouponUtils.storeSection(it.fragments.storeFragment) }

    private val storeNames = storeSearchResults.map { CouponUtils.storeKey(it) }

    /**
     * Built on first access. searchQuery.value is read when the block runs, so later query changes
     * do not restart it.
     */
    private val storeSubcategories by lazy {
        liveData(Dispatchers.IO) { StoreProductTotalJob(this@StoreViewModel, searchQuery.value) }
    }

    /**
     * flowOf emits the LiveData object itself, once, rather than its values.
     */
    private val searchQueryFlow = flowOf(searchQueryLive)
    /**
     * Runs once per emission and reads the query's value at that moment. A null value becomes an
     * empty string.
     */
    private val storeFollowFlow = searchQueryFlow.map {
        doubleGoldStoreRepository.getFollowState(searchQuery.value ?: "")
    }
    /**
     * Eagerly starts collecting at construction, and the sharing ends when viewModelScope is
     * cancelled.
     */
    private val followStateShared = storeFollowFlow.shareIn(viewModelScope, SharingStarted.Eagerly)

    // Pairs the query LiveData with the latest follow state
    private val followState = searchQueryFlow.combine(followStateShared) { data, booleanValue ->
        Pair(data, booleanValue )
    }

    /**
     * The query is read once, when the block runs.
     */
    private val storeDetailsLazy by lazy {
        liveData(Dispatchers.IO) { StoreDetailsJob(this@StoreViewModel, searchQuery.value) }
    }

    internal val productSearchResults = MutableLiveData<List<StorefrontDealCollectionsQuery.Collection2>>()
    private val productResultsLive: LiveData<List<StorefrontDealCollectionsQuery.Collection2>> = productSearchResults

    private val cacheDurationMillis = settingsRepository.lastUpdated

    private val storeName = storeSearchResults.map { CouponUtils.storeName(it) }

    private val storeId = storeSearchResults.map { CouponUtils.getFallbackUrlId(it) }

    private val storeLogoUrl = storeSearchResults.map { t -> "https://cdn.storefront.example/images/store-images/${t.fragments.storeFragment.store.details.storeId}.png" }

    // Spaces become %20 and encoded ampersands become underscores
    private val storeUrlId = storeSearchResults.map { t ->
        val s = CouponUtils.getFallbackUrlId(t)
        val s1 = URLEncoder.encode(s ?: "", "UTF-8")
        // URLEncoder uses form encoding, so a space arrives as "+". A literal plus is already
        // "%2B" and is left alone. A null id is encoded as an empty string.
        AppUrls.getProductImageUrl(s1.replace("+", "%20").replace("%26", "_"))
    }

    private val isLoading = MutableLiveData(false)

    private val isIdle = isLoading.map { !it }

    /**
     * Recomputed only when the favorites flow emits, not when searchQuery changes.
     */
    private val isFollowed = storeRepository.observeFavoriteStores().asLiveData().map { stores ->
        stores.any {
            it.storeId == searchQuery.value
        }
    }

    private val searchTextInput = MutableLiveData("")

    private val hasStore = storeName.map { it > 0 }

    private val selectedCategory = MutableLiveData("")

    private val selectedSubcategory = MutableLiveData("")

    private val searchKeyword = MutableLiveData<String>()

    /**
     * Null text is stored as an empty string.
     */
    private val searchTextObserver = { s: String? -> searchKeyword.value = s ?: "" }

    private val pendingCollections = mutableListOf<StorefrontDealCollectionsQuery>()

    private val subcategoryTitles = MediatorLiveData<List<String>>().apply {
        // The keyword's value is ignored. When settings holds no value, a response built from null
        // is emitted instead of fetching.
        addSource(searchKeyword.transform { _ ->
            settings.value?.let { filters ->
                liveData(Dispatchers.IO) { SearchSubcategoriesJob(this@StoreViewModel, filters) }
            } ?: MutableLiveData(GetProductSearchSubcategoriesRes(null))
        }, SearchResultsMerger(this, 1))
    }

    private var pageSize = 0

    private var pageNumber = 0

    override fun retrySearch() {
        (if (isMainThread()) searchQuery::setValue else searchQuery::postValue).apply {
            invoke(searchQuery.value)
        }
    }

    fun updateStoreFollow(store: StoreDisplayFragment, action: FollowAction) {
        // saveStore runs off the main thread and is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            storeRepository.saveStore(store, action)
        }
    }

    internal val productCollectionResult = MutableLiveData<StorefrontProductCollection>()
    private val productCollectionLive: LiveData<StorefrontProductCollection> = productCollectionResult
}
