/*
 * Holds the product context that a collections dialog reads (store, product id, image URL) and
 * loads the current user's droplist collections into collectionsState. Loading is keyed by the
 * email from UserRepository and runs in viewModelScope, so observers of collections receive each
 * successful result.
 */
package droplist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.Result
import app.repository.DataSource
import app.repository.UserRepository
import app.store2.DroplistCollectionFragment as DroplistCollectionFragment2
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DroplistManagementViewModel(
    internal val droplistRepository: DataSource,
    internal val userRepository: UserRepository,
) : BaseViewModel() {
    internal var storeInfo: StoreBasicInfo? = null
    internal var productId: String = ""
    internal var productImageUrl: String = ""

    val collectionsState = MutableLiveData<List<DroplistCollectionFragment2>>()
    val collections: LiveData<List<DroplistCollectionFragment2>> = collectionsState

    override fun onRefresh() {
        super.onRefresh()
        fetchDroplistCollections()
    }

    fun fetchDroplistCollections() {
        // The load is skipped entirely when no email is available yet.
        val clientId = userRepository.observeEmail().value ?: return

        viewModelScope.launch {
            droplistRepository.loadDroplistCollections(clientId, Dispatchers.IO).let {
                if (it is Result.Success) {
                    // A failed load leaves the previous list in place.
                    collectionsState.value = it.value
                }
            }
        }
    }
}
