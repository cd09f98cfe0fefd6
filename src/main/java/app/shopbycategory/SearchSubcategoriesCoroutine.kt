/*
 * Builds a subcategory request from the view model's store and user and the current search
 * settings. It runs the request through the product repository and emits the filter list only on
 * success.
 */
package app.shopbycategory

import androidx.lifecycle.LiveDataScope
import app.network.Result
import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProductReqMeta

/**
 * Loads subcategories.
 */
suspend fun LiveDataScope<List<Filter>>.searchSubcategoriesCoroutine(
  viewModel: ShopByCategoryDialogViewModel,
  searchSettings: ProductSearchSettings
) {
  val searchResult = viewModel.productRepository.searchProductSubcategories(
    searchSettings.query, SearchProductReqMeta(
      storeId = viewModel.selectedStoreId,
      userId = viewModel.userRepository.userId.value,
      brandPrivateLabeled = searchSettings.brandsParam,
      category = searchSettings.categoryParam,
      pricePoint = searchSettings.getMaxPriceIfChanged(null),
      minPrice = searchSettings.minPriceCents,
      stores = searchSettings.storesJson,
      onSale = searchSettings.sortType,
    )
  )

  // A failed result emits nothing, so observers keep the last list they received.
  if (searchResult is Result.Success) {
    emit(searchResult.value)
  }
}
