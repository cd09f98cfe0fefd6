/*
 * Loads details for one store by id and emits them into a LiveData builder scope only on success.
 * Failures emit nothing.
 */
package app.store.search

import androidx.lifecycle.LiveDataScope
import app.network.Result
import app.store2.StoreFragment2

class StoreFetchJob(
    private val viewModel: StoreViewModel,
    private val storeId: String,
) {
    suspend fun invoke(scope: LiveDataScope<StoreFragment2>) {
        val result = viewModel.storeRepository.getStoreDetails(storeId)

        if (result is Result.Success) {
            scope.emit(result.value)
        }
    }
}
