/*
 * Records a store as a recent search of STORE type, using the query as the product name and the
 * given store id as the entry's id.
 */
package app.search2

import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment

internal suspend fun navigateToStorefront(
    fragment: GlobalSearchFragment,
    query: String,
    searchSource: String,
    storeId: String,
) {
    fragment.viewModel.searchRepository.addRecentSearch(
        productName = query,
        searchResultType = SearchResultType.STORE,
        searchSource = searchSource,
        id = storeId,
    )
}
