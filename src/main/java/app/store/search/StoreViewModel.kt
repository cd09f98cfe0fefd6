/*
 * Holds the state of one store page, keyed by the store id kept in searchQuery. Each new id runs
 * StoreFetchJob on the IO dispatcher, and the id, coupon count, logo and page address all map from
 * that one result. The follow check, storeSubcategories and storeDetailsLazy each read the id only
 * once, when first collected or accessed, so the id must be set before they are touched. Filter
 * and query setters forward to the ProductGridViewModel base, while the sibling fetch functions
 * fill productSearchResults and productCollectionResult.
 */
package app.store.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.deals.mapping.CouponUtils
import app.graphql3.StorefrontDealCollectionsQuery
import livedata.isMainThread
import app.livedata.map
import app.network.Result
import app.livedata.transform
import app.productgrid.ProductGridViewModel
import app.productsearch.FilterBarLabels
import app.productsearch.ProductSearchSettings
import app.store2.StoreFragment2
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import app.repository.HoneyUrls as AppUrls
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
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * storeRepository is internal so the fetch extension functions in this package can call it;
 * collectionRepository, productOfferRepository, productRepository and userRepository are only
 * handed to the base class.
 */
class StoreViewModel(
    private val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    collectionRepository: CollectionRepository,
    productOfferRepository: FollowedStoresSource,
    productRepository: StoreApi,
    internal val storeRepository: StoreDirectoryApi,
    userRepository: UserRepository,
    settingsRepository: UserPreferences,
    private val remoteConfig: RemoteConfigManager2,
) : ProductGridViewModel(collectionRepository, productOfferRepository, productRepository, userRepository), Retryable {

    /**
     * Holds a store id rather than free text: isFollowed, storeDetailsLazy and the follow check
     * all use its value as the id. Starts empty.
     */
    val searchQuery = MutableLiveData("")
    val searchQueryLive: LiveData<String> = searchQuery

    /**
     * Each value the query emits builds a new liveData on IO that runs StoreFetchJob for that
     * value; the store fields below all map from its result.
     */
    val storeSearchResults = searchQueryLive.transform {
        liveData(Dispatchers.IO) { StoreFetchJob(this@StoreViewModel, it).invoke(this) }
    }

    @JvmField val storeIds = storeSearchResults.map { CouponUtils.getStoreId(it) }

    @JvmField val storeNames = storeSearchResults.map { CouponUtils.getStoreName(it) }

    /**
     * Lazy, so searchQuery.value is read once on first access; later query changes do not start
     * another StoreProductTotalJob.
     */
    val storeSubcategories by lazy {
        liveData(Dispatchers.IO) { StoreProductTotalJob(searchQuery.value, this@StoreViewModel).invoke(this) }
    }

    /**
     * flowOf wraps the LiveData object itself, so this flow emits that one object once, not each
     * query value.
     */
    private val searchQueryFlow = flowOf(searchQueryLive)
    /**
     * Runs once per collection and reads the query at that moment, treating null as an empty id.
     */
    private val storeFollowFlow = searchQueryFlow.map {
        doubleGoldStoreRepository.isDoubleGoldActivated(searchQuery.value ?: "")
    }
    /**
     * Starts collecting with the first collector (a tap on the store's name), once the fragment has
     * set the store id (at construction the query is still empty), and the sharing ends when
     * viewModelScope is cancelled. The latest value is kept for later collectors.
     */
    private val followStateShared = storeFollowFlow.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    // Pairs the query LiveData with the latest follow state
    val followState = searchQueryFlow.combine(followStateShared) { data, booleanValue ->
        Pair(data, booleanValue )
    }

    /**
     * Also read once on first access; a result that is not Success emits nothing, so observers get
     * no value at all.
     */
    val storeDetailsLazy by lazy {
        liveData(Dispatchers.IO) { (storeRepository.getStoreOffers(searchQuery.value.orEmpty()) as? Result.Success)?.let { emit(it.value) } }
    }

    /**
     * Internal so fetchDealCollections can write it, while other code reads productResultsLive.
     */
    internal val productSearchResults = MutableLiveData<List<StorefrontDealCollectionsQuery.Collection>>()
    val productResultsLive: LiveData<List<StorefrontDealCollectionsQuery.Collection>> = productSearchResults

    /**
     * Holds CouponUtils.getCouponCount for the fetched store, which hasStore tests.
     */
    val storeName = storeSearchResults.map { CouponUtils.getCouponCount(it) }

    private val storeIdLive = storeSearchResults.map { CouponUtils.getStoreId(it) }

    /**
     * Uses the store id as the image file name without the encoding applied in storeUrlId.
     */
    val storeLogoUrl = storeSearchResults.map { t -> "https://cdn.storefront.example/images/store-images/${CouponUtils.getStoreId(t)}.png" }

    // Spaces become %20 and encoded ampersands become underscores
    val storeUrlId = storeSearchResults.map { t ->
        val s = CouponUtils.getStoreId(t)
        // For the id "Tom & Co", encode gives "Tom+%26+Co" and the replacements below turn it into
        // "Tom%20_%20Co".
        val s1 = URLEncoder.encode(s, "UTF-8")
        // URLEncoder uses form encoding, so a space arrives as "+". A literal plus is already
        // "%2B" and is left alone.
        AppUrls.getProductImageUrl(s1.replace("+", "%20").replace("%26", "_"))
    }

    @JvmField val isLoading = MutableLiveData(false)

    private val isIdle = isLoading.map { !it }

    /**
     * Recomputed only when the favorites flow emits, comparing against the query value read at
     * that moment; a later id change shows only after the next favorites emission.
     */
    val isFollowed = storeRepository.observeFavoriteStores().asLiveData().map { stores ->
        stores.any {
            it.storeId == searchQuery.value
        }
    }

    val searchTextInput = MutableLiveData("")

    /**
     * True when the coupon count is above zero: 3 gives true, 0 gives false.
     */
    val hasStore = storeName.map { it > 0 }

    private val selectedCategory = MutableLiveData("")

    private val selectedSubcategory = MutableLiveData("")

    private val searchKeyword = MutableLiveData<String>()

    /**
     * Callback for text input; null becomes an empty string, and each call re-triggers the
     * subcategory lookup below.
     */
    val searchTextObserver = { s: String? -> searchKeyword.value = s ?: "" }

    private val pendingCollections = mutableListOf<StorefrontDealCollectionsQuery>()

    /**
     * The keyword value itself is not used: each change reads the current settings and, when
     * present, runs SearchSubcategoriesJob on IO with them; with no settings it supplies a
     * response holding null.
     */
    val subcategoryTitles = MediatorLiveData<List<String>>().apply {
        addSource(searchKeyword.transform { _ ->
            settings.value?.let { filters ->
                liveData(Dispatchers.IO) { SearchSubcategoriesJob(this@StoreViewModel, filters).invoke(this) }
            } ?: MutableLiveData(GetProductSearchSubcategoriesRes(null))
        }, SearchResultsMerger(this, 1))
    }

    private var pageSize = 0

    private var pageNumber = 0

    /**
     * Re-sets the query to its current value so observers, including the transform behind
     * storeSearchResults, receive it again; setValue is only allowed on the main thread, so other
     * threads use postValue.
     */
    override fun retrySearch() {
        (if (isMainThread()) searchQuery::setValue else searchQuery::postValue).apply {
            invoke(searchQuery.value)
        }
    }

    fun updateStoreFollow(store: StoreDisplayFragment, action: FollowAction) {
        // Runs in viewModelScope on IO, so the save is cancelled if the view model is cleared
        // first; no outcome is reported back.
        viewModelScope.launch(Dispatchers.IO) {
            storeRepository.saveStore(store, action)
        }
    }

    /** Narrows the storefront search to one category path. */
    @JvmName("setCategoryQuery")
    fun setQuery(path: String) =
        applySettings((settings.value?.productSortFilterSettings ?: ProductSortFilterSettings()).copy(rootCategoryPrefix = path))

    /** The product collection the storefront asks for, by CollectionType name. */
    val storeNameSource = MutableStateFlow(StorefrontProductCollection.CollectionType.RECOMMENDATIONS.name)

    // The store search results screen reads the product grid's values under these names.
    val productSearch: LiveData<ProductSearchSettings> get() = settings
    val searchMetadata get() = pageData
    val filterItems get() = pageActions
    val currentStore: LiveData<StoreFragment2> get() = storeSearchResults
    val searchResults get() = productGridData
    val spellSuggestionVisible = MutableLiveData(false)
    var addedItemCount = 0
    var lastItemCount = 0

    /**
     * These start with no value, so observers see nothing until one is set.
     */
    val selectedStoreId = MutableLiveData<String?>()
    val storeUnavailableTitle = MutableLiveData<String>()
    val storeUnavailableMessage = MutableLiveData<String>()
    val couponCountText = MutableLiveData<String>()
    val eventNavigation = MutableLiveData<NavDirections?>()
    /** When this store visit began; store filter events carry it as their session. */
    val storeTimestamp = System.currentTimeMillis()
    var isInterceptViewed = false
    /**
     * Reads and writes go straight to filterState.
     */
    var metadataHolder: FilterBarLabels?
        get() = filterState
        set(value) { filterState = value }

    fun setPriceFilter(priceRange: PriceRange?) = setPriceRange(priceRange)
    fun setColorFilter(colors: Set<String>) = setColors(colors)
    fun setBrandFilter(brands: Set<String>?) = setRetailers(brands)
    fun setStoreFilter(stores: Set<String>?) = setStores(stores)
    fun setSizeFilter(sizes: Set<String>?) = setSizes(sizes)
    fun setFilterSettings(filterSettings: ProductSortFilterSettings?) = applySettings(filterSettings)
    fun setSearchQuery(searchQuery: String?) { query = searchQuery }
    fun subscribe(settings: ProductSearchSettings, force: Boolean) = postSettingsUnforced(settings, force)

    /**
     * Internal so fetchProductCollection can write it, while other code reads
     * productCollectionLive.
     */
    internal val productCollectionResult = MutableLiveData<StorefrontProductCollection>()
    val productCollectionLive: LiveData<StorefrontProductCollection> = productCollectionResult
}
