/*
 * Keeps a user's recent searches in a LiveData list and mirrors it to a server-side JSON string,
 * and also forwards autocomplete, store-URL and trending lookups to the GraphQL API. Each
 * recent-search change first updates the local list, then takes the shared mutex, reads the server
 * copy through fetchRecentSearchesData, merges or filters it, publishes the result locally and
 * writes the whole list back with one mutation. The list is written with LiveData's value setter
 * everywhere except clearRecentSearches, so the other list methods need to resume on the main
 * thread.
 */
package app.repository

import android.annotation.SuppressLint
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.graphql.MobileUpdateRecentSearchesMutation
import app.graphql3.AutocompleteQuery
import app.graphql3.RecentSearchesQuery
import app.graphql3.SearchStoreUrlQuery
import app.sdata.json.MoshiProvider
import logging.Logger2 as Logger
import app.network.HoneyApi2
import app.network.Result
import app.search.RecentSearchesInput
import app.util.normalized
import com.ixdabex.honeyandroid.api.honey.model.RecentSearches
import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import com.ixdabex.honeyandroid.api.honey.model.Trending
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.apollographql.apollo.api.Input
import java.util.UUID

class SearchRepository(
    private val honeyApi: HoneyApi2,
    private val userRepository: UserRepository,
    private val localUserPreferencesRepository: LocalUserPreferencesRepository,
) : RecentSearchesStore {
    /**
     * Starts as an empty list, so the null fallbacks below only matter if something outside this
     * class stores null.
     */
    private val recentSearches = MutableLiveData(listOf<RecentSearches>())
    // The list's server round trips (read, then write back) run one at a time: one that reads before another's write lands would write it away.
    private val writes = Mutex()

    /**
     * True only when the whole label matches Android's web URL pattern; a URL merely contained in
     * longer text gives false.
     */
    override fun isRecentSearch(label: String): Boolean {
        return Patterns.WEB_URL.matcher(label).matches()
    }

    override fun getRecentSearches(): MutableLiveData<List<RecentSearches>> {
        return recentSearches
    }

    @SuppressLint("DefaultLocale")
    override suspend fun addRecentSearch(label: String, type: SearchResultType, id: String, searchSource: String?) {
        // With no observed email the empty string is used as the user id for both the read and the
        // write.
        val userId = userRepository.observeEmail().value ?: ""
        // id gets a fresh random UUID for every entry; the store id comes in as the search
        // source (null for a product).
        val search = RecentSearches(
            id = UUID.randomUUID().toString(),
            storeId = searchSource,
            timeOfSearch = System.currentTimeMillis(),
            type = type.value,
            label = label,
        ).normalized()
        // The new entry goes first, so the local list shows it right away, capped at 10 but not
        // yet deduplicated, before the server round trip.
        val singleList = listOf(search)
        val currentSearches = recentSearches.value ?: listOf()
        val finalList = singleList.plus(currentSearches)
        recentSearches.value = finalList.take(10)
        // If the read fails, only the local list above keeps the new search and nothing is written
        // to the server.
        writes.withLock { when (val response = fetchRecentSearchesData(userId)) {
            is Result.Failure -> {
                Logger.error(response.throwable)
            }

            is Result.Success -> {
                var searches: MutableList<RecentSearches> = mutableListOf()
                try {
                    val recentSearchesData = response.value
                    val recentSearchesString = recentSearchesData.getUserById?.recentSearches ?: ""
                    val type = Types.newParameterizedType(List::class.java, RecentSearches::class.java)
                    val adapter = MoshiProvider.moshi.adapter<List<RecentSearches>>(type)
                    val oldSearches = adapter.fromJson(recentSearchesString) ?: listOf()
                    searches = oldSearches.toMutableList()
                } catch (e: Exception) {
                    Logger.warn("Unable to parse recent searches for user $userId")
                } finally {
                    // The new search is stored even when the stored list could not be read
                    searches.add(0, search)

                    // distinctBy keeps the first entry for each key, and the new search sits at
                    // index 0, so it replaces older entries with the same label and type. Example:
                    // ["shoes", "Shoes ", "hats"] of one type becomes ["shoes", "hats"].
                    val blankSpaceFreeSearches = searches.distinctBy { it.label.trim().lowercase() to it.type }

                    val recentSearchesList = blankSpaceFreeSearches.take(10)
                    recentSearches.value = recentSearchesList

                    // The list is turned into one JSON string that becomes the mutation's only
                    // input field.
                    val serializedList = MoshiProvider.moshi.adapter(List::class.java).toJson(recentSearchesList)
                    val request = MobileUpdateRecentSearchesMutation(userId, RecentSearchesInput(Input.fromNullable(serializedList)))
                    // The mutation's result is not inspected, so a failed write leaves the local
                    // list ahead of the server.
                    honeyApi.mutate(
                        Dispatchers.IO,
                        request,
                    )
                }
            }
        } }
    }

    @SuppressLint("DefaultLocale")
    override suspend fun updateRecentSearch(replace: String, label: String, userId: String) {
        val currentSearches = recentSearches.value
        // Only labels exactly equal to replace are renamed. With replace "tv" and label "TV", "tv"
        // changes but "Tv" does not.
        val newCurrentSearches = if (currentSearches != null) {
            currentSearches.map { if (it.label == replace) it.withLabel(label) else it }
        } else {
            listOf()
        }
        recentSearches.value = newCurrentSearches.take(10)
        writes.withLock { when (val response = fetchRecentSearchesData(userId)) {
            is Result.Failure -> {
                Logger.error(response.throwable)
            }

            is Result.Success -> {
                // Stays empty if parsing throws, and that empty list is what gets published and
                // written.
                var searches: List<RecentSearches> = mutableListOf()
                try {
                    val recentSearchesData = response.value
                    val recentSearchesString = recentSearchesData.getUserById?.recentSearches ?: ""
                    val type = Types.newParameterizedType(List::class.java, RecentSearches::class.java)
                    val adapter = MoshiProvider.moshi.adapter<List<RecentSearches>>(type)
                    val oldSearches = adapter.fromJson(recentSearchesString) ?: listOf()
                    searches = oldSearches.toMutableList()
                } catch (e: Exception) {
                    Logger.warn("Unable to parse recent searches for user $userId")
                } finally {
                    // The server list is rewritten even when the stored list could not be read
                    val blankSpaceFreeSearches =
                        searches.distinctBy { it.label.trim().lowercase() to it.type }

                    // Deduplication runs on the old labels, then the list is cut to 10, and only
                    // then is the rename applied.
                    val recentSearchesList =
                        blankSpaceFreeSearches.take(10).map { if (it.label == replace) it.withLabel(label) else it }
                    recentSearches.value = recentSearchesList

                    val request = MobileUpdateRecentSearchesMutation(
                        userId,
                        RecentSearchesInput(Input.fromNullable(MoshiProvider.moshi.adapter(List::class.java).toJson(recentSearchesList)))
                    )
                    honeyApi.mutate(Dispatchers.IO, request)
                }
            }
        } }
    }

    override suspend fun removeRecentSearch(searchId: String, userId: String?) {
        // Without a user id only the local list is cleared and the server is not contacted.
        if (userId == null) {
            recentSearches.value = listOf()
            return
        }
        writes.withLock { when (val response = fetchRecentSearchesData(userId)) {
            is Result.Failure -> {
                Logger.error(response.throwable)
            }

            is Result.Success -> {
                // The local list becomes whatever is written here, without the 10-entry cap or
                // normalization that the other methods apply.
                var searches: List<RecentSearches> = listOf()
                try {
                    val recentSearchesData = response.value
                    val recentSearchesString = recentSearchesData.getUserById?.recentSearches ?: ""
                    val type = Types.newParameterizedType(List::class.java, RecentSearches::class.java)
                    val adapter = MoshiProvider.moshi.adapter<List<RecentSearches>>(type)
                    val oldSearches = adapter.fromJson(recentSearchesString) ?: listOf()
                    // Duplicates here are matched on the exact label and type, with no trimming or
                    // lowercasing. Entries are removed by the label that the row's delete button
                    // hands on, not by the per-entry value that addRecentSearch generates.
                    searches = oldSearches
                        .distinctBy { it.label to it.type }
                        .filter { it.label != searchId }
                } catch (e: Exception) {
                    Logger.warn("Unable to parse recent searches for user $userId")
                } finally {
                    // An unreadable stored list ends up replaced by an empty one
                    recentSearches.value = searches

                    val serializedList = MoshiProvider.moshi.adapter(List::class.java).toJson(searches)
                    val request = MobileUpdateRecentSearchesMutation(userId, RecentSearchesInput(Input.fromNullable(serializedList)))
                    honeyApi.mutate(Dispatchers.IO, request)
                }
            }
        } }
    }

    /**
     * Every recent-search flow reads through this call, and it returns the API Result unchanged,
     * so callers handle failure themselves.
     */
    suspend fun fetchRecentSearchesData(userId: String): Result<RecentSearchesQuery.RecentSearchesData> {
        val request = RecentSearchesQuery(userId)
        val query = honeyApi.query(Dispatchers.IO, request)
        return query
    }

    override suspend fun autocomplete(query: String): Result<AutocompleteQuery.AutocompleteResult> {
        // At most 5 suggestions are asked for, limited to the country code of the current local
        // preference.
        val limit = Input.fromNullable(5)
        val storeCountry = Input.fromNullable(localUserPreferencesRepository.getCurrent().code)
        val q = AutocompleteQuery(query, limit, storeCountry)
        val response = honeyApi.query(Dispatchers.IO, q)
        when (response) {
            is Result.Failure -> {
                return Result.Failure(response.throwable)
            }

            is Result.Success -> {
                // A successful response with a null autocomplete field is turned into a Failure,
                // so callers only have to branch on Result.
                val searchResultType = response.value?.autocomplete
                if (searchResultType != null) {
                    return Result.Success(searchResultType)
                } else {
                    return Result.Failure(Throwable("No autocomplete value"))
                }
            }
        }
    }

    override suspend fun searchStoreUrl(query: String): Result<SearchStoreUrlQuery.SearchStoreUrl> {
        val q = SearchStoreUrlQuery(query)
        val response = honeyApi.query(Dispatchers.IO, q)
        when (response) {
            is Result.Failure -> {
                return Result.Failure(response.throwable)
            }

            is Result.Success -> {
                // Follows the same rule as autocomplete: a null searchStoreUrl becomes a Failure
                // with its own message.
                val suggestions = response.value?.searchStoreUrl
                if (suggestions != null) {
                    return Result.Success(suggestions)
                } else {
                    return Result.Failure(Throwable("No search store url"))
                }
            }
        }
    }

    /**
     * Replaces the local list with the server copy. A failed read or a parse error leaves the
     * current local list as it was.
     */
    override suspend fun updateRecentSearches() {
        val userEmail = userRepository.observeEmail().value ?: ""
        if (userEmail.isEmpty()) {
            recentSearches.value = listOf()
            return
        }
        writes.withLock { when (val response = fetchRecentSearchesData(userEmail)) {
            is Result.Failure -> {
                Logger.error(response.throwable)
            }

            is Result.Success -> {
                try {
                    val recentSearchesData = response.value
                    val recentSearchesString = recentSearchesData.getUserById?.recentSearches ?: ""
                    val type = Types.newParameterizedType(List::class.java, RecentSearches::class.java)
                    val adapter = MoshiProvider.moshi.adapter<List<RecentSearches>>(type)
                    val oldSearches = adapter.fromJson(recentSearchesString) ?: listOf()
                    oldSearches.apply {
                        // Duplicates are matched on exact label and type, and normalization runs
                        // only afterwards. No 10-entry cap is applied on this path.
                        val searches = distinctBy { it.label to it.type }
                        recentSearches.value = searches.map { it.normalized() }
                    }
                } catch (e: Exception) {
                    Logger.warn("Unable to parse recent searches for user ${userEmail}")
                }

                // Returning from inside withLock still releases the mutex, because withLock
                // unlocks in a finally block.
                return
            }
        } }
    }

    val api get() = honeyApi

    /**
     * The fetch job runs inside execute on the IO dispatcher and is handed that block's receiver.
     */
    override suspend fun trending(): Result<Trending> = honeyApi.execute(Dispatchers.IO) { TrendingFetchJob(this, 10).fetch() }

    /**
     * Only the local list is emptied; the server copy is left as it is, so the next
     * updateRecentSearches restores it.
     */
    override suspend fun clearRecentSearches() {
        honeyApi.execute(Dispatchers.IO) {
            // postValue is used because this runs inside the IO block, off the main thread, and it
            // applies the change later on the main thread.
            recentSearches.postValue(listOf())
        }
    }
}
