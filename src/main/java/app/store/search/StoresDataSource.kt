/*
 * Loads store search results page by page through HoneyApi2.search, using item offsets as page
 * keys. Each load builds a StoreSearchQuery from the fixed settings, the load size, the offset and
 * the current search-history action code, which is fetched from Koin on every load. After the
 * first page it publishes the total result count through pageCount. That write is deferred to
 * DelayedSuccessPoster when the timestamps entry for the LiveData shows a write less than 290 ms
 * earlier.
 */
package app.store.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.di2.KoinHolder
import com.apollographql.apollo.api.Input
import app.graphql3.StoreSearchQuery
import app.livedata.DelayedSuccessPoster
import app.livedata.isMainThread
import app.livedata.timestamps
import app.logging.CrashReporter
import app.network.HoneyApi2
import app.network.Result
import app.repository.SearchHistory
import app.search.SearchStoresMetaInput
import app.storefront.model.StoresDataSourceSettings
import api.resource.Resource
import com.ixdabex.honeyandroid.api.honey.resource.Status
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers

class StoresDataSource(
    private val honeyApi: HoneyApi2,
    private val storeQuery: StoresDataSourceSettings
) : PagingSource<Int, Any>() {

    /**
     * KoinConfigProvider resolves SearchHistory from Koin each time value is read and throws
     * IllegalStateException, which load does not catch, if Koin has not been started.
     */
    private val configProvider: Lazy<SearchHistory> = KoinConfigProvider()
    private val pageCountState: MutableLiveData<Resource<Int>>
    val pageCount: LiveData<Resource<Int>>

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null

        // Traced: a page with prevKey 20 gives 21, and a first page (prevKey null) with nextKey 20
        // gives 19.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The initial load has a null key, so it is treated as offset 0; the query's offset still
        // receives the raw key.
        val page = params.key ?: 0

        val searchResultQuery = StoreSearchQuery(
            Input.wrap(storeQuery.query),
            meta = Input.wrap(
                SearchStoresMetaInput(
                    categories = Input.wrap(storeQuery.categories),
                    freeShippingOnly = Input.wrap(storeQuery.freeShippingOnly),
                    limit = Input.wrap(params.loadSize),
                    offset = Input.wrap(params.key),
                    sort = Input.wrap(
                        storeQuery.sort
                    ),
                    action = Input.wrap(configProvider.value.current.code)
                )
            )
        )
        val httpResult = honeyApi.search(Dispatchers.IO, operation = searchResultQuery)
        return when (httpResult) {
            is Result.Failure -> {
                CrashReporter.log("Error loading page: ${httpResult.throwable}")
                // A failure that carries no throwable is reported as a plain Exception.
                LoadResult.Error(httpResult.throwable ?: Exception())
            }
            is Result.Success -> {
                val result = httpResult.value.storeSearch
                val storeResults = result.stores.map { it.fragments.storeFragment }
                val total = result.paging.fragments.pagingFragment.total
                if (page == 0) {
                    val start = timestamps[pageCountState]
                    val dt = start?.let { System.currentTimeMillis() - it }
                    // With no recorded timestamp, or 290 ms or more since it, the total is set at
                    // once: setValue on the main thread, postValue elsewhere. Otherwise the
                    // elapsed time goes to DelayedSuccessPoster on a new thread.
                    if (dt == null || dt >= 290) {
                        if (isMainThread()) {
                            pageCountState.value = Resource(Status.SUCCESS, total)
                        } else {
                            pageCountState.postValue(Resource(Status.SUCCESS, total))
                        }
                    } else {
                        thread(block = DelayedSuccessPoster(dt, pageCountState, total))
                    }
                }
                LoadResult.Page(
                    data = storeResults,
                    nextKey = if (storeResults.isEmpty()) null else page + storeResults.size,
                    prevKey = if (page == 0) null else maxOf(0, page - params.loadSize),
                    itemsBefore = Int.MIN_VALUE,
                    itemsAfter = Int.MIN_VALUE
                )
            }
        }
    }

    private class KoinConfigProvider : Lazy<SearchHistory> {
        override val value: SearchHistory
            get() {
                val koinApplication = KoinHolder.koinApplication
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return koinApplication.koin.get()
            }

        /**
         * Always false, because nothing is cached and every read resolves again.
         */
        override fun isInitialized(): Boolean = false
    }

    /**
     * pageCount exposes the same object as pageCountState, typed read-only for callers.
     */
    init {
        pageCountState = MutableLiveData()
        pageCount = pageCountState
    }
}
