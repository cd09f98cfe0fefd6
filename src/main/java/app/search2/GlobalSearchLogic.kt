/*
 * Turns the search text in queryState into rows for a search list and into store URL results, and
 * turns taps on those rows into events. The query is observed twice: debounced for autocomplete
 * and not debounced for the store URL lookup. The autocomplete, trending and recent-search lists
 * are merged by createViewModels. Each row holds references to the private handlers, which push
 * into shared flows for outside collectors. Product rows appear only while observeEnabled
 * currently holds true.
 */
package app.search2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.adapter.Item
import app.cashback.SearchStoreUrlResults
import app.graphql3.AutocompleteQuery
import app.graphql3.SearchStoreUrlQuery
import app.network.Result
import app.repository.DoubleGoldStoreRepository
import app.repository.LocalUserPreferencesRepository
import app.repository.RecentSearchesStore
import app.search.header.IntIdListItem
import app.search3.SearchResultItem
import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.RecentSearches
import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import com.ixdabex.honeyandroid.api.honey.model.Trending
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import search.StoreItem
import search.message.SearchMessageItem

class GlobalSearchLogic(
    val localUserPreferencesRepository: LocalUserPreferencesRepository,
    val searchRepository: RecentSearchesStore,
    val doubleGoldStoreRepository: DoubleGoldStoreRepository
) {

    /**
     * The single input of the class; both query flows come from it, and row builders read its
     * current value directly, which can be newer than the query that produced a result.
     */
    val queryState: MutableLiveData<String> = MutableLiveData("")

    /**
     * One slot of buffer lets tryEmit in the handlers return at once; an event is dropped while a
     * subscriber has not yet taken the buffered one, and none is kept when nobody subscribes.
     */
    private val productClicks = MutableSharedFlow<SearchResultItem>(extraBufferCapacity = 1)
    val productClickFlow: SharedFlow<SearchResultItem> = productClicks.asSharedFlow()

    private val storeClicks = MutableSharedFlow<StoreItem>(extraBufferCapacity = 1)
    val storeClickFlow: SharedFlow<StoreItem> = storeClicks.asSharedFlow()

    private val deleteRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val deleteRequestFlow: SharedFlow<String> = deleteRequests.asSharedFlow()

    /**
     * Unlike the other three, the mutable flow is public, so code outside the class can emit into
     * it.
     */
    val clearRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val clearRequestFlow: SharedFlow<String> = clearRequests.asSharedFlow()

    private val queryFlow: Flow<String> = queryState.asFlow()

    // An empty query is passed on without delay
    @OptIn(ExperimentalCoroutinesApi::class)
    private val debouncedQuery: Flow<String> = queryFlow.debounce {
        // A typed query must stay unchanged for 250 ms before autocomplete runs for it.
        if (it.isNullOrEmpty()) 0L else 250L
    }

    /**
     * Cold flow that emits once per collection, reading the trending data and the preference only
     * at that moment.
     */
    private val trendingViewModels: Flow<List<Item>> = flow {
        val data: Trending? = searchRepository.trending().valueOrFirst

        val storeItems: List<Item> = data?.stores.orEmpty().mapNotNull {
            StoreItem(it.storeId, it.name, null, ::searchStore, ::deleteRecentSearch)
        }

        // Without product search only the stores are emitted
        if (localUserPreferencesRepository.observeEnabled().value != true) {
            emit(storeItems)
            return@flow
        }

        val productItems: List<Item> = data?.products.orEmpty().mapNotNull {
            SearchResultItem(
                it, null, SearchResultType.PRODUCT, SDataSearchSource.TRENDING_SEARCH, ::searchProduct, ::deleteRecentSearch
            )
        }

        // Products come before stores here. This is reached only with product search on.
        emit(productItems + storeItems)
    }

    /**
     * flatMapLatest cancels the lookup for a superseded query; the undebounced flow is used, so
     * every change starts a new lookup.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val storeUrlResults = queryFlow.flatMapLatest { query ->
        flow<Result<SearchStoreUrlQuery.SearchStoreUrl>?> {
            if (localUserPreferencesRepository.observeEnabled().value != true) {
                emit(null)
                return@flow
            }

            // Only a non-blank query that the repository reports as a recent search is looked up;
            // anything else emits null.
            if (query.isNotBlank() && searchRepository.isRecentSearch(query)) {
                emit(searchRepository.searchStoreUrl(query))
            } else {
                emit(null)
            }
        }
    }
    /**
     * A null result or missing store id becomes (null, false), which uiState then drops.
     */
    private val storeUrlPairs = storeUrlResults.map {
        it?.valueOrFirst?.storeId?.let { id ->
            id to doubleGoldStoreRepository.isDoubleGoldActivated(id)
        } ?: (null to false)
    }
    /**
     * Emits only when a store id exists and queryState holds a value; the query in the result is
     * the current one, read at mapping time.
     */
    val uiState = storeUrlPairs.mapNotNull { (id, isDoubleGold) ->
        val query = queryState.value ?: return@mapNotNull null

        id?.let {
            SearchStoreUrlResults(
                query,
                id,
                isDoubleGold
            )
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val autocompleteResults: Flow<Result<AutocompleteQuery.AutocompleteResult>> =
        debouncedQuery.flatMapLatest { query ->
            flow<Result<AutocompleteQuery.AutocompleteResult>> {
                if (query.isNullOrEmpty()) {
                    // An empty query gives a success with no products and no stores, so
                    // createViewModels gets an empty list and falls back to recent and trending
                    // sections.
                    emit(Result.Success(AutocompleteQuery.AutocompleteResult("SearchAutoComplete", emptyList(), emptyList())))
                    return@flow
                }

                emit(searchRepository.autocomplete(query))
            }
        }
    private val autocompleteViewModels: Flow<List<Item>> = autocompleteResults.map { result ->
        val model = result.valueOrFirst

        // Every product row gets the current query text as its second argument.
        val linkList = model?.products.orEmpty().mapNotNull {
            val storeUrl = queryState.value
            SearchResultItem(it, storeUrl, SearchResultType.PRODUCT, SDataSearchSource.SEARCH_BAR, ::searchProduct, ::deleteRecentSearch)
        }

        val storeList = model?.stores.orEmpty().mapNotNull {
            StoreItem(
                it.fragments.searchAutoCompleteFragment.storeId,
                it.fragments.searchAutoCompleteFragment.name,
                queryState.value,
                ::searchStore,
                ::deleteRecentSearch
            )
        }

        // With product search on, products are listed before stores.
        if (localUserPreferencesRepository.observeEnabled().value == true) {
            linkList + storeList
        } else {
            storeList
        }
    }

    /**
     * Recent store entries without a storeId and entries of any other type are dropped; take(5)
     * runs after that, so up to five rows remain.
     */
    private val recentViewModels: Flow<List<Item>> = searchRepository.getRecentSearches().asFlow().map { recentSearches: List<RecentSearches> ->
        recentSearches.mapNotNull {
            when (it.resultType) {
                SearchResultType.PRODUCT -> {
                    SearchResultItem(it.label, null, SearchResultType.PRODUCT, SDataSearchSource.RECENT_SEARCH, it.id, ::searchProduct, ::deleteRecentSearch)
                }
                SearchResultType.STORE -> {
                    it.storeId?.let { storeId ->
                        StoreItem(storeId, it.label, null, it.id, ::searchStore, ::deleteRecentSearch)
                    }
                }
                else -> {
                    null
                }
            }
        }.take(5)
    }

    /**
     * combine emits only after all three flows have emitted once, then again on any later change.
     */
    val viewModelsFlow = combine(
        autocompleteViewModels, trendingViewModels, recentViewModels, ::createViewModels
    )

    /**
     * Called from a row with the query to delete; the request is only published on
     * deleteRequestFlow.
     */
    private fun deleteRecentSearch(query: String) {
        deleteRequests.tryEmit(query)
    }

    private fun searchProduct(product: SearchResultItem) {
        productClicks.tryEmit(product)
    }

    private fun searchStore(storeUrl: StoreItem) {
        storeClicks.tryEmit(storeUrl)
    }

    private fun createViewModels(
        autocompleteViewModels: List<Item>,
        trendingViewModels: List<Item>,
        historyViewModels: List<Item>
    ): List<Item> {
        // Non-empty autocomplete rows are returned unchanged. Otherwise, query "tv" gives one
        // no-suggestions message row; an empty query with three recent and no trending rows gives
        // a header plus three rows, four items.
        return autocompleteViewModels.ifEmpty {
            buildList {
                val query = queryState.value.orEmpty()
                if (query.isNotEmpty()) {
                    add(
                        SearchMessageItem(
                            StringResourceModel(R.string.explore_search_search_no_suggestions_item_text, query),
                            ResetQueryAction(this@GlobalSearchLogic, query)
                        )
                    )
                } else {
                    if (historyViewModels.isNotEmpty()) {
                        add(IntIdListItem(R.string.explore_search_recent_searches_header))
                        addAll(historyViewModels)
                    }
                    if (trendingViewModels.isNotEmpty()) {
                        add(IntIdListItem(R.string.explore_search_trending_header))
                        addAll(trendingViewModels)
                    }
                }
            }
        }
    }
}
