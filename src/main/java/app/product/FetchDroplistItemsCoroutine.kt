/*
 * Loads the user's droplist and records on the view model whether an entry matches and whether
 * that entry is smart-droplisted.
 */
package app.product

import app.network.Result
import kotlinx.coroutines.Dispatchers

class FetchDroplistItemsCoroutine(
    private val viewModel: ProductViewModel,
    private val productId: String,
    private val category: String
) {

    suspend fun run() {
        val result = viewModel.droplistRepository.loadUserDroplist(productId, Dispatchers.IO)
        if (result is Result.Success) {
            result.value.let { items ->
                val droplisted = items.firstOrNull { it.productId == category }
                viewModel.droplistState.value = droplisted != null
                viewModel.isRefreshing = droplisted?.isSmartDroplisted == true
            }
        } else {
            // A failed load clears droplistState but leaves isRefreshing unchanged.
            viewModel.droplistState.value = false
        }
    }
}
