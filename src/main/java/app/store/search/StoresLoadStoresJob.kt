/*
 * Feeds paged store results into the adapter while the fragment is resumed; collectLatest drops an
 * unfinished submitData when newer data arrives.
 */
package app.store.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdabex.honeyandroid.ui.store.StoresSearchResultFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun StoresSearchResultFragment.loadStores(adapter: StoreSearchResultsAdapter) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        searchViewModel.stores.collectLatest {
            adapter.submitData(it)
        }
    }
}
