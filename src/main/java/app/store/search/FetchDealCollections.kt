/*
 * Fetches a store's categories and publishes them to productSearchResults only when the call
 * succeeds.
 */
package app.store.search

import app.network.Result

suspend fun StoreViewModel.fetchDealCollections(storeId: String) {
    with(storeRepository.getStoreCategories(storeId)) {
        if (this is Result.Success) {
            productSearchResults.value = value
        }
    }
}
