/*
 * Keeps the stores search title showing the number of results, updating it on each successful
 * count emission and ignoring the rest.
 */
package app.store.search

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.resource.Status
import com.ixdabex.honeyandroid.ui.store.StoresSearchResultFragment

suspend fun StoresSearchResultFragment.collectResultCount() {
    searchViewModel.resultCount.collect {
        if (it.status == Status.SUCCESS) {
            // A null count picks the plural form for 0.
            val count: Int? = it.data
            binding.titleView.text = requireContext().resources.getQuantityString(
                R.plurals.stores_search_results_result_count_text, count ?: 0,
                count.toString()
            )
        }
    }
}
