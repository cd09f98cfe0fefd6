/*
 * Declares the store directory calls: listing, filtering and paging stores, store details,
 * insights, ratings, rank and categories, and following or saving stores. Every call suspends
 * except observeFavoriteStores, which exposes the followed stores as a StateFlow whose list type
 * is non-null.
 */
package app.repository

import app.graphql3.StoreDirectoryQuery
import app.graphql3.StoreInsightsQuery
import app.graphql3.StorefrontCategoryCollectionQuery
import app.graphql3.StorefrontDealCollectionsQuery
import app.graphql3.StoreSearchQuery
import app.network.Result
import app.search.FollowAction
import app.ralmeto.StoreDirectoryCategory
import app.store2.StoreDisplayFragment
import app.store2.StoreFragment2
import app.storefront.model.StorefrontProductCollection
import com.ixdabex.honeyandroid.api.honey.model.StoreDirectoryFilterSettings
import kotlinx.coroutines.flow.StateFlow
import stores.followed.SimpleStoresFollowed

interface StoreDirectoryApi {

    /**
     * Several calls return Result of a nullable type, so a success can still carry null, and
     * callers must handle both cases.
     */
    suspend fun getStoreOffers(storeId: String): Result<StoreInsightsQuery.GetStoreInsightsById?>
    suspend fun getFilteredStores(settings: StoreDirectoryFilterSettings?): Result<StoreDirectoryQuery.SearchStoresIndex?>
    /**
     * Both the store and the follow action are nullable here, while saveStore requires a store.
     */
    suspend fun setStoreFavorite(store: SimpleStoresFollowed?, add: FollowAction?)
    suspend fun isStoreSaved(storeId: String?): Boolean
    suspend fun saveStore(store: StoreDisplayFragment, followAction: FollowAction?)
    suspend fun getStoreDetails(name: String): Result<StoreFragment2>
    /**
     * categories can be null, and the list may also contain null entries.
     */
    suspend fun setStoreFilters(
        keyword: String?,
        categories: ArrayList<String?>?,
        sortBy: StoreDirectoryCategory?
    ): Result<StoreDirectoryQuery.SearchStoresIndex?>

    suspend fun getStoreDirectory(): Result<MutableList<StoreDisplayFragment>>

    suspend fun getStoreRating(storeName: String, category: String): Result<StorefrontProductCollection>

    suspend fun getFilteredStoresPage(
        settings: StoreDirectoryFilterSettings?,
        sort: StoreDirectoryCategory?
    ): Result<StoreDirectoryQuery.SearchStoresIndex?>

    fun observeFavoriteStores(): StateFlow<MutableList<SimpleStoresFollowed>>
    suspend fun getMelreTix(name: String): Result<StorefrontCategoryCollectionQuery.StorefrontCategoryCollectionData?>

    suspend fun getStoreInfo(storeName: String): Result<StoreSearchQuery.StoreSearch>

    suspend fun getStoreCategories(storeName: String): Result<List<StorefrontDealCollectionsQuery.Collection>?>
    suspend fun getStoreRank(storeId: String): Result<Int?>

}
