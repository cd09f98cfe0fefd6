/*
 * Fetches product subcategories for the current search settings and pushes a successful response
 * into a LiveData builder scope. A failed request emits nothing, so observers keep whatever value
 * they held before.
 */
package app.store.search

import androidx.lifecycle.LiveDataScope
import app.network.Result
import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta

class SearchSubcategoriesJob(
    private val viewModel: StoreViewModel,
    private val subcategory: ProductSearchSettings,
) {
    suspend fun invoke(scope: LiveDataScope<GetProductSearchSubcategoriesRes>) {
        // Filters come from the settings object. Tags come from the view model's live search
        // query, and userId from the currently observed email. Either can be null when that
        // LiveData has no value yet.
        val result = viewModel.productRepository.searchProductSubcategories(
            searchQuery = subcategory.query,
            meta = SearchProductReqMeta(
                brands = subcategory.brandsParam,
                categories = subcategory.categoryParam,
                maxPrice = subcategory.getMaxPriceIfChanged(null),
                minPrice = subcategory.minPriceCents,
                sort = subcategory.sortType,
                tags = viewModel.searchQueryLive.value,
                userId = viewModel.userRepository.observeEmail().value,
                sizes = subcategory.sizesParam,
            )
        )

        if (result is Result.Success) {
            scope.emit(result.value)
        }
    }
}
