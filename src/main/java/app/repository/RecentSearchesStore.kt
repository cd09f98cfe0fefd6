package app.repository

import androidx.lifecycle.k0_2
import app.graphql3.AutocompleteQuery
import app.graphql3.SearchStoreUrlQuery
import app.network.Result
import com.ixdabex.honeyandroid.api.honey.model.RecentSearches
import com.ixdabex.honeyandroid.api.honey.model.SearchResultType

interface RecentSearchesStore {
    val recentSearches: k0_2<MutableList<RecentSearches>>
    suspend fun saveRecentSearch(query: String, title: String)
    suspend fun clearRecentSearches()
    suspend fun fetchSearchSuggestions(keyword: String): Result<SearchStoreUrlQuery.SearchStoreUrl>
    suspend fun logSearch(query: String, type: SearchResultType, title: String, id: String)
    /**
     * The only non-suspending lookup here.
     */
    fun isRecentSearch(query: String): Boolean

    suspend fun clearHistory()

    /**
     * The success value is nullable, so a successful call can still carry no result.
     */
    suspend fun fetchSearchResults(query: String): Result<AutocompleteQuery.AutocompleteResult?>

    /**
     * Unlike saveRecentSearch, this also stores an id.
     */
    suspend fun saveSearchResult(query: String, title: String, id: String)
}
