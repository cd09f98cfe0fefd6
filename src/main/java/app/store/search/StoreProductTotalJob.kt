package app.store.search

import androidx.lifecycle.LiveDataScope
import app.network.Result

class StoreProductTotalJob(
    private val storeId: String?,
    private val viewModel: StoreViewModel,
) {
    suspend fun invoke(scope: LiveDataScope<Int?>) {
        // With no store id there is nothing to look up, so nothing is emitted.
        if (storeId == null) {
            return
        }

        val result = viewModel.storeRepository.getStoreRank(storeId)

        if (result is Result.Success) {
            scope.emit(result.value)
        }
    }
}
