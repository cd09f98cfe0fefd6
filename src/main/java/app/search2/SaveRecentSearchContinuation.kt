/*
 * Writes to the search repository with PRODUCT type, no search source, and the product id as the
 * entry's id.
 */
package app.search2

import com.ixdabex.honeyandroid.api.honey.model.SearchResultType
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment

/**
 * Adds a completed product search to the recent searches.
 */
internal suspend fun saveRecentSearch(
    fragment: GlobalSearchFragment,
    query: String,
    productId: String,
) {
    fragment.viewModel.searchRepository.addRecentSearch(
        productName = query,
        searchResultType = SearchResultType.PRODUCT,
        searchSource = null,
        id = productId,
    )
}
