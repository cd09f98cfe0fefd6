/*
 * Tracks a single droplist item on the collections screen: it loads the item by the current user's
 * email and productId, runs add or remove updates through UpdateDroplistItemJob, and reports each
 * update's outcome as analytics events. The job sets isLoading around its repository call, and
 * busyState merges isLoading with isSaving and isRemoving into one flag. A successful update calls
 * onRefresh, which reloads the item into productState.
 */
package droplist

import analytics.SdataTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.deals.mapping.getDetailsMap
import app.network.Result
import app.repository.DataSource
import app.repository.UserRepository
import app.store2.DroplistFragment
import app.storefront.model.DroplistItemCollectionChange
import com.ixdabex.honeyandroid.api.honey.model.Collections
import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.DroplistCollectionsProductRemoveComplete
import com.ixdabex.honeyandroid.sdata.events.DroplistCollectionsProductRemoveFail
import com.ixdabex.honeyandroid.sdata.events.DroplistCollectionsProductSaveComplete
import com.ixdabex.honeyandroid.sdata.events.DroplistCollectionsProductSaveFail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DroplistItemCollectionsViewModel(
    internal val droplistRepository: DataSource,
    private val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Progress flags feeding busyState; isLoading is set and cleared by UpdateDroplistItemJob
     * around its repository call.
     */
    val isSaving = MutableLiveData(false)
    val isRemoving = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    /**
     * Identifies the item fetchDroplistItem loads; it must be set before onRefresh, since the
     * empty default is passed to the repository as it is.
     */
    var productId: String = ""

    /**
     * The mediator is created on first access of the Lazy and starts at false; it follows its
     * sources only while it has active observers itself.
     */
    val busyState: Lazy<MediatorLiveData<Boolean>> = lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
            addSource(isSaving) { updateBusyState(this, this@DroplistItemCollectionsViewModel) }
            addSource(isRemoving) { updateBusyState(this, this@DroplistItemCollectionsViewModel) }
            addSource(isLoading) { updateBusyState(this, this@DroplistItemCollectionsViewModel) }
        }
    }

    // busy while any of the three flags is true
    private fun updateBusyState(liveData: MediatorLiveData<Boolean>, viewModel: DroplistItemCollectionsViewModel) {
        // Null counts as not busy: with isLoading true and the others false or null, the check
        // yields true.
        val any = listOf(viewModel.isSaving.value, viewModel.isRemoving.value, viewModel.isLoading.value).any { it == true }
        liveData.value = any
    }

    /**
     * Returns without sending anything when the change or its item is null; add events need a
     * non-null store, while remove events are sent even when store is null.
     */
    internal fun publishUpdateResult(updateResult: Boolean, updateResultSuccess: DroplistItemCollectionChange?) {
        updateResultSuccess ?: return
        val item: DroplistFragment = updateResultSuccess.droplistItem ?: return
        val productDisplay = item.product?.fragments?.productDisplayFragment

        val store = SdataEvent.SdataStore(
            id = productDisplay?.store?.fragments?.storeMinimalFragment?.storeId,
            name = productDisplay?.store?.fragments?.storeMinimalFragment?.name
        ).validOrNull()
        // For add changes, changeCollections[0] below needs at least one entry; an empty list
        // throws IndexOutOfBoundsException.
        val changeCollections = updateResultSuccess.collections
        var existingCollections: List<String>? = item.tags
        val changeType = updateResultSuccess.changeType

        if (updateResult) {
            if (changeType == "add") {
                if (store != null) {
                    val productImageUrl = item.productId

                    // a non-empty first collection name is dropped from the existing collections
                    val firstCollection = changeCollections[0]
                    // Example: tags ["Gifts", "Home"] with first added name "Gifts" are reported
                    // as existing collections ["Home"].
                    if (firstCollection.isNotEmpty()) {
                        existingCollections = existingCollections?.filterNot { it == firstCollection }
                    }

                    // The price-drop data always marks the notify price as the default, whatever
                    // item.notifyAtPrice holds.
                    SdataTracker.fillAndSend(
                        DroplistCollectionsProductSaveComplete(
                            productId = productImageUrl,
                            collections = Collections(
                                added_collections = changeCollections,
                                existing_collections = existingCollections
                            ),
                            product = DropListProduct(item),
                            priceDropAlert = DroplistWatchData(
                                notify_at_price = item.notifyAtPrice,
                                is_default_notify_at_price = true
                            ),
                            extras = productDisplay?.let { getDetailsMap(it) },
                            store = store,
                        )
                    )
                }
            } else if (changeType == "remove") {
                // Unlike the add branch, this event is sent without checking store for null.
                SdataTracker.fillAndSend(
                    DroplistCollectionsProductRemoveComplete(
                        drop_list_product = DropListProduct(item),
                        store = store,
                        collection_names = changeCollections,
                    )
                )
            }
        } else {
            if (changeType == "add") {
                if (store != null) {
                    // an empty first collection name is dropped from the existing collections
                    val firstCollection = changeCollections[0]
                    // Example: tags ["", "Home"] with an empty first name leave ["Home"]; a
                    // non-empty first name leaves the tags unchanged.
                    if (firstCollection.isEmpty()) {
                        existingCollections = existingCollections?.filterNot { it == firstCollection }
                    }

                    SdataTracker.fillAndSend(
                        DroplistCollectionsProductSaveFail(
                            product_id = item.productId,
                            productDetails = productDisplay?.let { getDetailsMap(it) },
                            collections = Collections(
                                added_collections = changeCollections,
                                existing_collections = existingCollections
                            ),
                            dropListProduct = DropListProduct(item),
                            store = store,
                        )
                    )
                }
            } else if (changeType == "remove") {
                SdataTracker.fillAndSend(
                    DroplistCollectionsProductRemoveFail(
                        drop_list_product = DropListProduct(item),
                        store = store,
                        collection_names = changeCollections,
                    )
                )
            }
        }
    }

    /**
     * The item is reloaded only when the user's email LiveData already holds a value; otherwise
     * only the base refresh runs.
     */
    override fun onRefresh() {
        super.onRefresh()
        userRepository.observeEmail().value?.let {
            viewModelScope.launch {
                fetchDroplistItem(it)
            }
        }
    }

    fun updateDroplistItem(
        productId: String,
        remove: Boolean
    ) {

        // Does nothing until an item has been loaded into productState.
        val item = product.value ?: return

        // Launched in viewModelScope, so the job is cancelled if the ViewModel is cleared during
        // the update.
        viewModelScope.launch {
            UpdateDroplistItemJob(
                this@DroplistItemCollectionsViewModel,
                remove,
                item,
                productId
            ).run()
        }
    }

    private suspend fun fetchDroplistItem(clientId: String) {
        // Only a Result.Success replaces productState; a failed load keeps the previously loaded
        // item.
        droplistRepository.loadDroplistItem(clientId, productId, Dispatchers.IO)
            .let { result ->
                if (result is Result.Success) {
                    productState.value = result.value
                }
            }
    }

    /**
     * Holds the loaded droplist item.
     */
    val productState = MutableLiveData<DroplistFragment>()
    /**
     * Read-only view of productState for observers.
     */
    val product: LiveData<DroplistFragment> = productState

    /** Entry the Java observers call to recompute [busyState]. */
    object SelectionStateSupplier {
        @JvmStatic
        fun updateBusyState(liveData: MediatorLiveData<Boolean>, viewModel: DroplistItemCollectionsViewModel) =
            viewModel.updateBusyState(liveData, viewModel)
    }
}
