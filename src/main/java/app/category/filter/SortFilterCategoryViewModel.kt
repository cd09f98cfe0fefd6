/*
 * Turns each category path posted by SortFilterCategoryFragment into a subcategory search built
 * from the sort and filter settings that the fragment copies in. Unlike ProductCategoryViewModel,
 * it sends no store ids.
 */
package app.category.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers as AppDispatchers
import androidx.lifecycle.liveData
import app.livedata.transform
import app.network.Result
import app.productsearch.ProductSearchSettings
import app.repository.StoreApi
import app.repository.UserRepository
import app.ui.common2.DomainListFormatter.formatDomainList
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta

class SortFilterCategoryViewModel(
    private val productRepository: StoreApi,
    private val userRepository: UserRepository
) : ViewModel() {

    val pathLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Same instance as pathLiveData; pathChangeListener writes here and subcategories reads each
     * value.
     */
    val pathSource = pathLiveData as MutableLiveData<String>
    internal val pathChangeListener: (String?) -> Unit = { pathLiveData.value = it }
    internal var initialSettings: ProductSearchSettings? = null

    val subcategories = pathSource.transform {
        // Until initialSettings is set, each path yields a response built from null with no
        // network call.
        if (initialSettings == null) MutableLiveData(GetProductSearchSubcategoriesRes(null))
        else liveData(AppDispatchers.IO) {
            // Runs on the IO dispatcher; only a Success is emitted, so a failed request leaves
            // observers on the previous list.
            productRepository.searchProductSubcategories(
                searchQuery = initialSettings?.query ?: "",
                meta = SearchProductReqMeta(
                    sort = initialSettings?.sortType,
                    categories = formatDomainList(it),
                    brands = initialSettings?.brandsParam,
                    sizes = initialSettings?.sizesParam,
                    userId = userRepository.observeEmail().value,
                    minPrice = initialSettings?.minPriceCents,
                    maxPrice = initialSettings?.getMaxPriceIfChanged(null)
                )
            ).also { if (it is Result.Success) emit(it.value) }
        }
    }
}
