/*
 * Answers store page, directory and follow requests by running GraphQL queries and mutations
 * through HoneyApi2 on the IO dispatcher, then turning each Result's data into the piece callers
 * want with mapValue. Directory searches from getFilteredStoresPage and setStoreFilters go through
 * search, which builds its filter input with metaOf. Followed stores live in the favorites
 * StateFlow. loadFavorites fills it once per signed-in user. setStoreFavorite changes it at once,
 * then sends the mutation and puts the old entry back if that fails. Every write to favorites or
 * favoritesUserId happens under favoritesLock.
 */
package app.repository

import app.graphql.UpdateUserFollowMutation
import app.graphql3.GetStoreByIdQuery
import app.graphql3.StoreDirectoryQuery
import app.graphql3.StoreFrontProductTotalQuery
import app.graphql3.StoreInsightsQuery
import app.graphql3.StoreSearchQuery
import app.graphql3.StorefrontCategoryCollectionQuery
import app.graphql3.StorefrontDealCollectionsQuery
import app.graphql3.StorefrontRecommendationsQuery
import app.graphql3.StoresFollowedQuery
import app.network.HoneyApi2
import app.network.Result
import app.ralmeto.StoreDirectoryCategory
import app.search.CouponSuccessRate
import app.search.FollowAction
import app.search.FollowType
import app.search.SearchStoresMetaInput
import app.search.UserFollowInput
import app.store2.StoreDisplayFragment
import app.store2.StoreFragment2
import app.storefront.model.StorefrontProductCollection
import com.apollographql.apollo.api.Input
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import stores.followed.SimpleStoresFollowed
import stores.followed.toSimpleStoresFollowed

/**
 * StoreDirectoryApi over the app's GraphQL API: store pages, the store directory and the user's
 * followed stores (kept in memory, loaded on first use for each user, changed with mobile_updateUserFollow).
 */
class StoreDirectoryRepository(
    private val honeyApi: HoneyApi2,
    private val preferences: UserPreferences,
) : StoreDirectoryApi {

    /**
     * Starts empty. Each update assigns a new list rather than changing the current one, because a
     * StateFlow emits only values unequal to the last one.
     */
    private val favorites = MutableStateFlow<MutableList<SimpleStoresFollowed>>(mutableListOf())
    // Guards favorites and favoritesUserId between loads and local changes.
    private val favoritesLock = Mutex()
    // The user whose followed stores favorites holds (null: none, while no user is signed in).
    private var favoritesUserId: String? = null

    // The signed-in user (UserRepository's id; its observeEmail() holds the user id).
    private val userId: String? get() = preferences.userId ?: GlobalContext.get().get<IUserRepository>().observeEmail().value

    /**
     * Only the success value is changed. A failure is rebuilt with the same throwable so that its
     * type parameter can change.
     */
    private fun <T, R> Result<T>.mapValue(block: (T) -> R): Result<R> = when (this) {
        is Result.Success -> Result.Success(block(value))
        is Result.Failure -> Result.Failure(throwable)
    }

    override suspend fun getStoreOffers(storeId: String) =
        honeyApi.query(Dispatchers.IO, StoreInsightsQuery(storeId)).mapValue { it.getStoreInsightsById }

    override suspend fun getFilteredStores(settings: StoreDirectoryFilterSettings?) =
        getFilteredStoresPage(settings, null)

    /**
     * A null settings searches with default settings and no category. Otherwise the selected
     * category, if there is one, becomes a one-element category list.
     */
    override suspend fun getFilteredStoresPage(settings: StoreDirectoryFilterSettings?, sort: StoreDirectoryCategory?) =
        search(settings ?: StoreDirectoryFilterSettings(), settings?.selectedCategory?.let { listOf(it) }, sort)

    /**
     * Paging comes from settings.page through metaOf: page 3 asks for 50 stores from offset 100,
     * and page 1 or below starts at 0. The sort turns on at most one of the gold, sale, trending
     * or high coupon success flags and leaves the others null.
     */
    private suspend fun search(settings: StoreDirectoryFilterSettings, categories: List<String>?, sort: StoreDirectoryCategory?) =
        honeyApi.query(Dispatchers.IO, StoreDirectoryQuery(Input.optional(settings.query), Input.optional(metaOf(settings, categories, sort))))
            .mapValue<StoreDirectoryQuery.Data, StoreDirectoryQuery.SearchStoresIndex?> { it.searchStoresIndex }

    /** The directory page's filters: 50 stores a page, the category page's own condition. */
    private fun metaOf(settings: StoreDirectoryFilterSettings, categories: List<String>?, sort: StoreDirectoryCategory?) = SearchStoresMetaInput(
        categories = Input.optional(categories),
        storeCountry = Input.optional(settings.selectedCountryCode),
        storeIds = Input.optional(settings.storeIds),
        sort = Input.optional(settings.sortType),
        limit = Input.optional(PAGE_SIZE),
        offset = Input.optional((settings.page - 1).coerceAtLeast(0) * PAGE_SIZE),
        goldOnly = Input.optional(true.takeIf { sort == StoreDirectoryCategory.GOLD }),
        saleOnly = Input.optional(true.takeIf { sort == StoreDirectoryCategory.SALES }),
        trendingOnly = Input.optional(true.takeIf { sort == StoreDirectoryCategory.TRENDING }),
        couponSuccessRateMin = Input.optional(CouponSuccessRate.HIGH_CSR.takeIf { sort == StoreDirectoryCategory.HCSR }),
    )

    /**
     * A null store does nothing. Without a signed-in user the local change stays and no mutation
     * is sent.
     */
    override suspend fun setStoreFavorite(store: SimpleStoresFollowed?, add: FollowAction?) {
        store ?: return
        // The current user's list is loaded first, so a later first load cannot overwrite this
        // change.
        loadFavorites()
        // Any entry for the store is removed first, so following twice keeps one entry. previous
        // is the entry from before the change, or null.
        val previous = favoritesLock.withLock {
            val current = favorites.value
            val list = current.filterNot { it.storeId == store.storeId }.toMutableList()
            if (add == FollowAction.FOLLOW) list.add(store)
            favorites.value = list
            current.find { it.storeId == store.storeId }
        }
        val userId = userId ?: return
        val result = honeyApi.mutate(Dispatchers.IO, UpdateUserFollowMutation(userId, UserFollowInput(Input.optional(add), FollowType.STORE, listOf(store.storeId))))
        // On failure the store's entry goes back to what it was: a newly followed store is
        // removed, and an unfollowed one is re-added at the end of the list.
        if (result is Result.Failure) favoritesLock.withLock {
            favorites.value = favorites.value.filterNot { it.storeId == store.storeId }.toMutableList().also { list -> previous?.let { list.add(it) } }
        }
    }

    override suspend fun isStoreSaved(storeId: String?): Boolean {
        loadFavorites()
        return favorites.value.any { it.storeId == storeId }
    }

    override suspend fun saveStore(store: StoreDisplayFragment, add: FollowAction?) =
        setStoreFavorite(store.toSimpleStoresFollowed(), add)

    override suspend fun getStoreDetails(name: String): Result<StoreFragment2> =
        honeyApi.query(Dispatchers.IO, GetStoreByIdQuery(name)).let { result ->
            val store = (result as? Result.Success)?.value?.getStoreById?.fragments?.storeFragment
            // This fails when any link down to storeFragment is null. It uses the query's error if
            // there is one, else NoSuchElementException naming the store.
            if (store != null) Result.Success(store) else Result.Failure(result.error ?: NoSuchElementException(name))
        }

    /**
     * Null category entries are dropped. Page and the other filters come from default settings.
     */
    override suspend fun setStoreFilters(keyword: String?, categories: ArrayList<String?>?, sortBy: StoreDirectoryCategory?) =
        search(StoreDirectoryFilterSettings(query = keyword.orEmpty()), categories?.filterNotNull(), sortBy)

    /** The user's followed stores. */
    override suspend fun getStoreDirectory(): Result<MutableList<StoreDisplayFragment>> {
        // With no signed-in user this gives an empty list without sending a request.
        val userId = userId ?: return Result.Success(mutableListOf())
        return honeyApi.query(Dispatchers.IO, StoresFollowedQuery(userId)).mapValue { data ->
            data.getUserStoreFollow.map { it.fragments.storeDisplayFragment }.toMutableList()
        }
    }

    /**
     * When the query succeeds, category must name a CollectionType after upper-casing, or valueOf
     * throws IllegalArgumentException. Null recommendations are dropped.
     */
    override suspend fun getStoreRating(storeName: String, category: String): Result<StorefrontProductCollection> =
        honeyApi.query(Dispatchers.IO, StorefrontRecommendationsQuery(userId.orEmpty(), storeName)).mapValue { data ->
            StorefrontProductCollection(
                StorefrontProductCollection.CollectionType.valueOf(category.uppercase()),
                data.recommendations.mapNotNull { it?.fragments?.productDisplayFragment }
            )
        }

    /**
     * Returns the flow at once and starts a load in a new IO scope, so a first observer may see
     * the empty list before the loaded one.
     */
    override fun observeFavoriteStores(): StateFlow<MutableList<SimpleStoresFollowed>> = favorites.also { CoroutineScope(Dispatchers.IO).launch { loadFavorites() } }

    private suspend fun loadFavorites() {
        // getStoreDirectory runs inside the lock and must not take favoritesLock itself, because a
        // coroutine Mutex is not reentrant.
        favoritesLock.withLock {
            val user = userId
            // Skips the load when the list already belongs to the current user, which includes no
            // user with nothing loaded. After a sign-out, a null user differs from the stored id,
            // so the empty result clears the list. A failed query leaves favoritesUserId
            // unchanged, so the next call tries again.
            if (user == favoritesUserId) return
            val result = getStoreDirectory()
            if (result is Result.Success) {
                favoritesUserId = user
                favorites.value = result.value.map { it.toSimpleStoresFollowed() }.toMutableList()
            }
        }
    }

    override suspend fun getMelreTix(name: String) =
        honeyApi.query(Dispatchers.IO, StorefrontCategoryCollectionQuery(name)).mapValue<StorefrontCategoryCollectionQuery.Data, StorefrontCategoryCollectionQuery.StorefrontCategoryCollectionData?> { it.storefrontCategoryCollection }

    override suspend fun getStoreInfo(storeName: String) =
        honeyApi.query(Dispatchers.IO, StoreSearchQuery(Input.optional(storeName))).mapValue { it.storeSearch }

    override suspend fun getStoreCategories(storeName: String) =
        honeyApi.query(Dispatchers.IO, StorefrontDealCollectionsQuery(storeName)).mapValue<StorefrontDealCollectionsQuery.Data, List<StorefrontDealCollectionsQuery.Collection>?> { it.collections }

    override suspend fun getStoreRank(storeId: String) =
        honeyApi.query(Dispatchers.IO, StoreFrontProductTotalQuery(storeId)).mapValue<StoreFrontProductTotalQuery.Data, Int?> {
            // Null when the total is missing or does not parse as an Int.
            it.storeFront?.meta?.fragments?.searchProductMetaFragment?.total?.toIntOrNull()
        }

    private companion object {
        /**
         * metaOf also uses this to turn a page number into an offset.
         */
        const val PAGE_SIZE = 50
    }
}
