/*
 * Collects the view model's result flow and replaces adapter items on each emission, skipping
 * updates while the adapter is null.
 */
package app.search2

import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment
import kotlinx.coroutines.flow.collect

internal suspend fun observeData(fragment: GlobalSearchFragment) {
    fragment.viewModel.resultFlow.collect { items ->
        fragment.searchAdapter?.replaceItems(items)
    }
}
