/*
 * Runs one add-or-remove update for a droplist item: it raises isLoading, calls updateUser when
 * remove is false or saveUser when it is true, then lowers isLoading. A success publishes the
 * change and refreshes the item, and a failure publishes with a null change.
 */
package droplist

import app.network.Result
import app.store2.DroplistFragment
import kotlinx.coroutines.Dispatchers

class UpdateDroplistItemJob (
    private val viewModel: DroplistItemCollectionsViewModel,
    private val remove: Boolean,
    private val product: DroplistFragment,
    private val productId: String
) {

    suspend fun run() {
        viewModel.isLoading.value = true

        val rp = viewModel.droplistRepository
        // Update droplist item
        val result = if (!remove) {
            rp.updateUser(product, productId, Dispatchers.IO)
        } else {
            rp.saveUser(product, productId, Dispatchers.IO)
        }

        viewModel.isLoading.value = false

        if (result is Result.Success) {
            viewModel.publishUpdateResult(true, result.value)
            viewModel.onRefresh()
        }
        else {
            viewModel.publishUpdateResult(false, null)
        }
    }
}
