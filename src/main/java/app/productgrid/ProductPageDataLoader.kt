package app.productgrid

import androidx.lifecycle.LiveDataScope
import app.network.Result
import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData

internal suspend fun LiveDataScope<ProductGridData>.loadProductPageData(
    viewModel: ProductGridViewModel,
    settings: ProductSearchSettings,
    scrollOffset: Float
) {
    val currentUserEmail = viewModel.userRepository.observeEmail().value
    val result = viewModel.productRepository.searchProducts(
        settings,
        scrollOffset,
        currentUserEmail,
        viewModel.collectionSlug,
        viewModel.collectionName
    )

    // A failed search emits nothing and leaves settingsVersion unchanged, so loadMore keeps
    // skipping until the settings' page matches it.
    if (result is Result.Success) {
        // Records the page of the settings current at completion time as loaded.
        viewModel.settingsVersion = viewModel.settings.value?.page
        emit(result.value)
    }
}
