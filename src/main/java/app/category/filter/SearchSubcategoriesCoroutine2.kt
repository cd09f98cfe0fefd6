/*
 * Runs one subcategory search and emits the result into a LiveData scope. The request is built
 * from the view model's initial settings (query, sort, sizes, brands, stores, price bounds) plus
 * the current wallet filter. The search term, formatted by DomainListFormatter, is sent as the
 * categories field. Only a successful result is emitted. Any other result returns without
 * emitting, so observers keep their previous value.
 */
package app.category.filter

import androidx.lifecycle.LiveDataScope
import app.network.Result
import app.ui.common2.DomainListFormatter
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta

class SearchSubcategoriesCoroutine2(
    private val viewModel: ProductCategoryFilterViewModel,
    private val searchTerm: String
) {

    suspend fun run(
        data: LiveDataScope<Any>
    ) {
        val queryParams: SearchProductReqMeta
        val productRepository = viewModel.productRepository
        val initialSettings = viewModel.initialSettings
        // A missing settings object yields an empty query string and null filters.
        val query = initialSettings?.query.orEmpty()
        val initialSortType = initialSettings?.sortType
        val initialSearchTerm = searchTerm
        val toTerm = DomainListFormatter.formatDomainList(initialSearchTerm)
        val sizesParam = initialSettings?.sizesParam
        val brandParam = initialSettings?.brandsParam
        val json = initialSettings?.storesJson
        val walletEnabled = viewModel.userRepository.currentWalletFilter().value
        val minPrice = initialSettings?.minPriceCents
        val maxPrice = initialSettings?.getMaxPriceIfChanged(null)
        queryParams = SearchProductReqMeta(
            brands = brandParam,
            categories = toTerm,
            maxPrice = maxPrice,
            minPrice = minPrice,
            sizes = sizesParam,
            storeIds = json,
            sort = initialSortType,
            walletEnabledFilter = walletEnabled
        )
        // Only Result.Success is handled, and any other outcome falls through silently.
        when (val response = productRepository.searchProductSubcategories(query, queryParams)) {
            is Result.Success -> {
                data.emit(response.value)
                return
            }
        }
    }
}
