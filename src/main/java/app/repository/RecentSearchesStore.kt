/*
 * Declares the recent-searches store: a LiveData list of recent searches with add, update, remove
 * and clear operations, plus lookups for store URLs, autocomplete and trending that return Result
 * wrappers.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.graphql3.AutocompleteQuery
import app.graphql3.SearchStoreUrlQuery
import app.network.Result
import com.ixdabex.honeyandroid.api.honey.model.RecentSearches
import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import com.ixdabex.honeyandroid.api.honey.model.Trending

interface RecentSearchesStore {
    /**
     * The return type is MutableLiveData, so callers can also write to the list they observe.
     */
    fun getRecentSearches(): MutableLiveData<List<RecentSearches>>
    suspend fun removeRecentSearch(searchId: String, userId: String?)
    suspend fun clearRecentSearches()
    suspend fun searchStoreUrl(query: String): Result<SearchStoreUrlQuery.SearchStoreUrl>
    suspend fun addRecentSearch(productName: String, searchResultType: SearchResultType, id: String, searchSource: String?)
    fun isRecentSearch(query: String): Boolean

    suspend fun updateRecentSearches()

    suspend fun autocomplete(query: String): Result<AutocompleteQuery.AutocompleteResult>

    suspend fun updateRecentSearch(replace: String, label: String, userId: String)

    suspend fun trending(): Result<Trending>
}
