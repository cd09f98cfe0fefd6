/*
 * Turns category path changes into subcategory names for the shop-by-category dialog. The dialog
 * sets selectedStoreId and searchSettings, then calls onPathChanged. That copies the settings with
 * the path as rootCategoryPrefix and pushes them into searchSettingsLiveData. transform maps each
 * settings value to a LiveData that queries StoreApi on the IO dispatcher. subcategories
 * republishes the suggested category names from each response.
 */
package app.shopbycategory

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.livedata.transform
import app.productsearch.ProductSearchSettings
import app.network.Result
import app.repository.StoreApi
import app.repository.UserRepository
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta
import kotlinx.coroutines.Dispatchers

class ShopByCategoryViewModel(
        val productRepository: StoreApi,
        val userRepository: UserRepository) : ViewModel() {

    var selectedStoreId: String? = null
    var searchSettings: ProductSearchSettings? = null
    /**
     * Builds on the latest pushed settings when present, else on the initial searchSettings, so
     * each path replaces the previous prefix. If both are null, null is pushed. Setting value
     * requires the main thread, and searchSettingsLiveData is read only when the lambda runs,
     * after construction.
     */
    val onPathChanged: (String) -> Unit = { path ->
        searchSettingsLiveData.value = ((searchSettingsLiveData.value ?: searchSettings)?.let { settings ->
            settings.copy(productSortFilterSettings = settings.productSortFilterSettings?.copy(rootCategoryPrefix = path))
        })
    }


    val searchSettingsLiveData = MutableLiveData<ProductSearchSettings>()
    val subcategories = MediatorLiveData<List<String>>().apply {
        val source = searchSettingsLiveData.transform { settings ->
            if (settings == null) {
                // Null settings produce a placeholder response built with null, so no request is
                // made.
                MutableLiveData(GetProductSearchSubcategoriesRes(null))
            } else {
                // Emits only on Result.Success; a failed request emits nothing, so subcategories
                // keeps its previous value.
                liveData(Dispatchers.IO) {
                    productRepository.searchProductSubcategories(
                        settings.query,
                        SearchProductReqMeta(
                            sort = settings.sortType,
                            categories = settings.categoryParam,
                            storeIds = selectedStoreId,
                            brands = settings.brandsParam,
                            sizes = settings.sizesParam,
                            userId = userRepository.observeEmail().value,
                            minPrice = settings.minPriceCents,
                            maxPrice = settings.getMaxPriceIfChanged(null)
                        )
                    ).also { if (it is Result.Success) emit(it.value) }
                }
            }
        }
        // Publishes the suggested category names, or null when meta, suggestedCategories or
        // categories is missing.
        addSource(source) { response -> value = response.meta?.suggestedCategories?.categories }
    }
}
