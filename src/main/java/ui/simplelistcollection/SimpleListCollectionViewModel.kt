/*
 * Loads one collection by its id from the repository on the IO dispatcher and exposes it as
 * LiveData.
 */
package ui.simplelistcollection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.network.Result
import app.repository.CollectionRepository
import app.repository.DoubleGoldStoreRepository

class SimpleListCollectionViewModel(
    private val collectionId: String,
    val doubleGoldStoreRepository: DoubleGoldStoreRepository,
    private val collectionRepository: CollectionRepository
) : ViewModel() {

    /**
     * Created on first access; the block runs once observed, and it emits only for a Success with
     * a non-null value, so errors leave the data empty.
     */
    val exploreCollection by lazy {
        liveData(Dispatchers.IO) {
            val result = collectionRepository.getCollectionById(collectionId)
            if (result is Result.Success) result.value?.let { emit(it) }
        }
    }
}
