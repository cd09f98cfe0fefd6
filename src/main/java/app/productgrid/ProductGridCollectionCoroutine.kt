package app.productgrid

import androidx.lifecycle.LiveDataScope
import app.network.Result

suspend fun ProductGridViewModel.collect(collection: LiveDataScope<CollectionDetailsDto>) {
        // Emits only on success. A null collection name or a failed fetch emits nothing, so
        // observers keep the previous value.
        collectionName?.let {
            when (val result = collectionRepository.fetch(it)) {
                is Result.Success -> collection.emit(result.value)
                else -> Unit
            }
        }
    }
