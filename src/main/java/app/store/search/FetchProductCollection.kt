/*
 * Fetches a store rating for a collection slug and publishes it to productCollectionResult only on
 * success.
 */
package app.store.search

import app.network.Result

suspend fun StoreViewModel.fetchProductCollection(storeId: String, collectionSlug: String) {
    with(storeRepository.getStoreRating(storeId, collectionSlug)) {
        if (this is Result.Success) {
            productCollectionResult.value = value
        }
    }
}
