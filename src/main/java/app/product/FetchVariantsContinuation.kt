package app.product

import com.ixdabex.honeyandroid.api.honey.model.ProductVariation
import app.network.Result

/**
 * Body of ProductViewModel.fetchVariants(productId).
 *
 * Variants are offered only when there is more than one and at least one of them has details.
 */
suspend fun fetchVariantsContinuation(
    viewModel: ProductViewModel,
    productId: String
) {
    // The loading flag is cleared on both success and failure.
    viewModel.mutableVariantsFlag.postValue(true)

    val response = viewModel.productRepository.getProductVariations(productId)

    // On failure the variants value is left unchanged.
    if (response is Result.Success) {
        @Suppress("UNCHECKED_CAST")
        val variations = response.value as List<ProductVariation>

        // For example, one variation gives false, and two variations that both have empty details
        // also give false.
        val update = variations.size > 1 &&
            !variations.all { it.productDetails.isEmpty() }

        viewModel.mutableHasVariants.postValue(update)
    }

    viewModel.mutableVariantsFlag.postValue(false)
}
