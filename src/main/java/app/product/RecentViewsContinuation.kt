package app.product

import androidx.lifecycle.LiveDataScope
import app.network.Result

/**
 * Body of the recentViews live data block of ProductViewModel: emits the loaded data on success.
 */
suspend fun LiveDataScope<Any?>.recentViewsContinuation(
    viewModel: ProductViewModel
) {
    val response = viewModel.productRepository.getFeaturedProducts()

    // On failure nothing is emitted, so observers see no new value.
    if (response is Result.Success) {
        emit(response.value)
    }
}
