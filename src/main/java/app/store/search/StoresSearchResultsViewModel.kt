/*
 * Turns the search query into paged store results. A lambda over searchQuery builds a
 * StoresDataSource from the API and from settings made of the query string and 30. resultCount and
 * searchStoresFlow are both derived from that stream of sources: the first from each source's
 * pageCount, the second as a paging flow built with pagingConfig.
 */
package app.store.search

import androidx.lifecycle.MutableLiveData
import app.network.HoneyApi2
import app.storefront.model.StoresDataSourceSettings
import androidx.paging.SuspendingPagingSourceFactory
import h1.e1_2
import h1.f1
import androidx.paging.PagingConfig
import h1.i0_2
import k6.b_2
import kotlinx.coroutines.flow.Flow
import ok.BaseViewModel
import app.livedata.h_2
import y8.a_2

class StoresSearchResultsViewModel(honeyApi: HoneyApi2) : BaseViewModel() {
    val searchQuery: MutableLiveData<String> = MutableLiveData("")
    val pagingConfig: PagingConfig
    val resultCount: Flow<*>
    val searchStoresFlow: Flow<*>

    init {
        pagingConfig = PagingConfig()

        val factoryFlow = a_2.d(
            h_2.d(searchQuery) { query: String ->
                StoresDataSource(honeyApi, StoresDataSourceSettings(query, 30))
            }
        )

        resultCount = b_2.U({ factory: StoresDataSource ->
            a_2.d(factory.pageCount)
        }, factoryFlow)

        searchStoresFlow = b_2.U({ factory: StoresDataSource ->
            val pagingSourceFactory = { factory }
            i0_2(
                if (pagingSourceFactory is SuspendingPagingSourceFactory) e1_2(pagingSourceFactory) else f1(pagingSourceFactory, null),
                null,
                pagingConfig
            ).f
        }, factoryFlow)
    }
}
