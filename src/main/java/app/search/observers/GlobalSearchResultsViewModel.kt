/*
 * Drives the global search screen. Each new value of the inherited settings starts an IO fetch of
 * the product grid and a separate fetch of matching stores. The grid response then fans out into
 * mediators for the searched store, the result type, the related stores sorted by name, the
 * storefront collections and the raw results. combinedStoreResults picks one of the two store
 * lists, depending on whether the latest response is a product search. productSearchMetadata is
 * fed from grid responses, and it in turn supplies the price bound that the next grid fetch reads.
 */
package app.search.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.livedata.transform
import app.network.Result
import app.productgrid.ProductGridViewModel
import app.productsearch.ProductSearchMetadata
import app.productsearch.ProductSearchSettings
import app.repository.CollectionRepository
import app.repository.FollowedStoresSource
import app.repository.RecentSearchesStore
import app.repository.StoreApi
import app.repository.StoreDirectoryApi
import app.repository.UserRepository
import app.util2.RemoteConfigManager2
import app.ui3.LiveDataObserver
import app.deals.mapping.CouponUtils
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData
import com.ixdabex.honeyandroid.api.honey.model.Store
import kotlinx.coroutines.Dispatchers

class GlobalSearchResultsViewModel(
    val searchRepository: RecentSearchesStore,
    collectionRepository: CollectionRepository,
    productOfferRepository: FollowedStoresSource,
    productRepository: StoreApi,
    private val storeRepository: StoreDirectoryApi,
    userRepository: UserRepository,
    private val remoteConfig: RemoteConfigManager2,
) : ProductGridViewModel(
    collectionRepository,
    productOfferRepository,
    productRepository,
    userRepository,
) {
    val searchQuery: MutableLiveData<String> = MutableLiveData("")

    /**
     * This is the same instance as searchQuery, not a copy, so a write through either name is seen
     * through both.
     */
    val currentSearchQuery: MutableLiveData<String> = searchQuery

    private val productStoreSearchResults =
        settings.transform { searchSettings ->
            liveData(Dispatchers.IO) {
                val response = storeRepository.getStoreInfo(searchSettings.query)
                // Only a successful response emits; on a failure this source emits nothing.
                if (response is Result.Success) {
                    emit(response.value.stores.map { CouponUtils.toStore(it.fragments.storeDisplayFragment) })
                }
            }
        }

    val collectionPage =
        MutableLiveData(1).transform { _ ->
            liveData(Dispatchers.IO) {
                // Loads collections for user id 1 and emits the first one, or null when the list
                // is empty or the response value is null.
                val response = collectionRepository.loadCollectionsByUserId(1)
                if (response is Result.Success) {
                    emit(response.value?.firstOrNull())
                }
            }
        }

    val searchResultData =
        settings.transform { searchSettings ->
            val metadata = productSearchMetadata.value
            // The bound is read from whatever metadata is current when the settings change,
            // without waiting for new metadata; before any metadata arrives it is 0f, and a
            // maxPrice of 250 gives 250f.
            val score = metadata?.maxPrice?.toFloat() ?: 0f
            liveData(Dispatchers.IO) {
                val response = productRepository.fetchProductGrid(
                    score,
                    searchSettings,
                    searchSettings.query,
                    userRepository.observeEmail().value,
                    )
                if (response is Result.Success<*>) {
                    // Records the page of the current settings for the response just received.
                    settingsVersion = settings.value?.page
                    emit(response.value as GlobalSearchResultData)
                }
            }
        }

    var isInitialLoad = true
    var isSearchTriggered = false
    var isNewQuery = false
    var sessionId: String? = null
    val filterOptions get() = productSearchMetadata

    /**
     * force defaults to false, and both arguments are passed on to the inherited
     * postSettingsUnforced.
     */
    fun search(settings: ProductSearchSettings, force: Boolean? = false) = postSettingsUnforced(settings, force)

    val productSearchMetadata: MediatorLiveData<ProductSearchMetadata> =
        MediatorLiveData<ProductSearchMetadata>().apply {
            // Grid responses reach this mediator through LiveDataObserver; its value is the source
            // of the price bound read in searchResultData.
            addSource(searchResultData, LiveDataObserver(7, this@GlobalSearchResultsViewModel, this))
        }

    val storeSaleSearchResult =
        searchResultData.transform { data ->
            val category = data.aggregations?.categories?.path
            val isProductSearch = data.queryKind == SearchResultType.PRODUCT
            liveData(Dispatchers.IO) {
                // Storefront collections are fetched only for product searches whose category path
                // is not blank; in every other case nothing is emitted for that response.
                if (!isProductSearch) {
                    return@liveData
                }
                if (category.isNullOrBlank()) {
                    return@liveData
                }
                val response = productRepository.getStorefrontCollections(category)
                if (response is Result.Success) {
                    emit(response.value)
                }
            }
        }

    val searchedStore: MediatorLiveData<Store?> = MediatorLiveData<Store?>().apply {
        addSource(searchResultData) { data ->
            value = data?.store
        }
    }

    val productStoreResults: MediatorLiveData<List<Store>?> =
        MediatorLiveData<List<Store>?>().apply {
            addSource(productStoreSearchResults) { value = it }
        }

    val resultType: MediatorLiveData<SearchResultType?> = MediatorLiveData<SearchResultType?>().apply {
        addSource(searchResultData) { data ->
            val searchType = data?.queryKind
            value = searchType
        }
    }

    val storeResults: MediatorLiveData<List<Store>?> = MediatorLiveData<List<Store>?>().apply {
        addSource(searchResultData) { data ->
            val collapsedResults =
                data?.relatedStores?.sortedWith(StoreNameComparator())

            value = collapsedResults
        }
    }

    /**
     * Recomputed whenever either store list changes. For example, a PRODUCT response shows
     * productStoreResults, while STORE, STORE_BRAND, URL or no response yet shows storeResults.
     */
    val combinedStoreResults: MediatorLiveData<List<Store>?> = MediatorLiveData<List<Store>?>().apply {
        addSource(productStoreResults) { selectStoreResults(this@apply, this@GlobalSearchResultsViewModel) }
        addSource(storeResults) { selectStoreResults(this@apply, this@GlobalSearchResultsViewModel) }
    }

    fun selectStoreResults(
        liveData: MediatorLiveData<List<Store>?>,
        vm: GlobalSearchResultsViewModel
    ) {
        // Reads everything from vm rather than this; both callers above pass this view model, so
        // the two are the same.
        if (vm.searchResultData.value?.queryKind == SearchResultType.PRODUCT) liveData.value =
            vm.productStoreResults.value
        else liveData.value = vm.storeResults.value
    }

    val searchResults: MediatorLiveData<GlobalSearchResultData?> =
        MediatorLiveData<GlobalSearchResultData?>().apply {
            addSource(searchResultData) { value = it }
        }
}
