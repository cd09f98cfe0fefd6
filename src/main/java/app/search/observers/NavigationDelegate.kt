package app.search.observers

import androidx.navigation.fragment.findNavController
import navigation.navigateSafely
import app.ui2.ActionGlobalStoreResolverFragmentSource
import app.ui2.SearchResultsArgs
import app.ui2.ActionGlobalProductFragment
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.sdata.SDataSearchType
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment

/**
 * Responds to user interactions on the global search results screen by navigating to the selected destination.
 */
class NavigationDelegate(
    private val fragment: GlobalSearchResultsFragment,
    private val viewModel: GlobalSearchResultsViewModel
) {
    /**
     * Navigate to the store when a store is selected.
     */
    private val storeFollowListener: (StoreBasicInfo, Int) -> Unit = { store, _ ->
        val action = ActionGlobalStoreResolverFragmentSource(store.storeId, null)
        fragment.findNavController().navigateSafely(action)
    }
    /**
     * Navigate to the store when the name is clicked on a product result.
     */
    val onStoreClick: (String) -> Unit = { storeId ->
        val action = ActionGlobalStoreResolverFragmentSource(storeId, null)
        fragment.findNavController().navigateSafely(action)
    }
    /**
     * Navigate to the product when clicked, passing along the current search term and position.
     */
    val onProductClick: (Product, Int) -> Unit = { product, position ->
        val action = ActionGlobalProductFragment(
            product.productId,
            0,
            false,
            viewModel.searchQuery.value,
            position
        )

        fragment.findNavController().navigateSafely(action)
    }
    /**
     * Navigate to a search result list when a suggestion is selected.
     */
    val onSuggestionClick: (String) -> Unit = { suggestion ->
        fragment.findNavController().navigateSafely(
            SearchResultsArgs(
                suggestion,
                null,
                null,
                SDataSearchType.ALL,
                SDataSearchSource.SUGGESTED_SEARCH,
                fragment.searchIndexSuffix
            )
        )
    }
    /**
     * Navigate to shopping comparison when a specific product is selected via search
     */
    val onProductSelected: (Product) -> Unit = { product ->
        fragment.findNavController().navigateSafely(
            ToBelvaRenAction(canonicalId = product.canonicalClusterId.orEmpty())
        )
    }
}
