/*
 * Emits the repository's collection previews into the LiveData scope only when the fetch returns
 * Result.Success; any other result emits nothing.
 */
package app.search.observers

import androidx.lifecycle.LiveDataScope
import collections.CollectionsRepository
import app.network.Result

suspend fun collectionPreviewsCoroutine(repository: CollectionsRepository,liveDataScope: LiveDataScope<Any?>) {
    val result = repository.getCollectionsPreviews()
    if (result is Result.Success) {
        liveDataScope.emit(result.value)
    }

}
