/*
 * Removes one item from a droplist collection through the repository. On success, it triggers the
 * deletion announcement, sends an analytics event and marks the item removed.
 */
package droplist

import analytics.SdataTracker
import app.droplist.model.asProduct
import app.droplist.model.currentPrice
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.DroplistRemove
import kotlinx.coroutines.flow.first

class DroplistRemoveCoroutine(
        private val viewModel: DroplistSharedViewModel,
        private val collectionId: String,
        private val itemId: String,
) {

    suspend fun removeItem() {
        viewModel.loadingState.value = true
        if (viewModel.droplistRepository.removeItem(collectionId, itemId)) {
            // Writing the item id into searchQuery gives the announcement collector the non-empty
            // value it watches for.
            viewModel.searchQuery.value = itemId
            val item = viewModel.droplistItems.first()?.find { it.skuId == itemId }
            // Item details come from the current item list; if the item is not found, the event
            // falls back to default watch data and an empty store id.
            val watchData = item?.let {
                DroplistWatchData(
                        it.notifyAt ?: 0,
                        it.msrp ?: 0,
                        it.currentPrice()
                )
            } ?: DroplistWatchData()
            val storeData = SdataEvent.SdataStore(
                    item?.storeId ?: "",
                    item?.asProduct()?.details?.merchant?.store?.name
            ).build()
            SdataTracker.fillAndSend(DroplistRemove(itemId, watchData, storeData))
            viewModel.droplistRepository.markItemRemoved(itemId)
        }
    }
}
