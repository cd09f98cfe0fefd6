/*
 * Holds the category path chosen in the filter dialog and turns each new path into a subcategory
 * search that reuses the dialog's initial search settings and selected store. The dialog writes
 * paths through pathChangeListener and observes subcategories.
 */
package app.category.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers as AppDispatchers
import androidx.lifecycle.liveData
import app.livedata.transform
import app.productsearch.ProductSearchSettings
import app.repository.StoreApi
import app.repository.UserRepository
import app.ui.common2.DomainListFormatter.formatDomainList
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta
import app.network.Result

class ProductCategoryViewModel(
    private val productRepository: StoreApi,
    private val userRepository: UserRepository
) : ViewModel() {

    val pathLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Same object as pathLiveData under a second name, so writes through either reach
     * subcategories.
     */
    internal val pathSource = pathLiveData as MutableLiveData<String>
    internal val pathChangeListener: (String) -> Unit = { path -> pathLiveData.value = path }
    internal var initialSettings: ProductSearchSettings? = null
    internal var selectedStoreId: String? = null

    val subcategories = pathSource.transform {
        // Without initial settings no request is made, and a response built from null is emitted
        // instead.
        if (initialSettings == null) MutableLiveData(GetProductSearchSubcategoriesRes(null))
        else liveData(AppDispatchers.IO) {
            // Runs on the IO dispatcher; a failed result emits nothing, so observers keep the
            // previous list. The selected store id is sent as the store ids, and the user id is
            // the email value at request time.
            productRepository.searchProductSubcategories(
                searchQuery = initialSettings?.query ?: "",
                meta = SearchProductReqMeta(
                    sort = initialSettings?.sortType,
                    categories = formatDomainList(it),
                    storeIds = selectedStoreId,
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
