/*
 * Removes each registered variant of a tile's droplist entry. It reads the user's email and the
 * cached entry for the parsed product id, and returns quietly if either is missing. For every
 * variant the repository reports as registered, it clears that variant's token on the main
 * dispatcher and then sends a DroplistRemove analytics event with the product's store id.
 */
package app.productTile

import analytics.SdataTracker
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.app.perf.log.KoinIdParserProvider
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.DroplistRemove
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductTileViewModel.removeDroplistItem() {
    val userId = tracker.value.observeEmail().value as String? ?: return
    val entryId = KoinIdParserProvider.parseId(model.productId) ?: return
    val variants = droplistRepository().getCache().getIfPresent(entryId)?.variants?.toMutableList() ?: return

    variants.map {
        if (droplistRepository().isRegistered(userId, it)) {
            withContext(Dispatchers.Main) {
                droplistRepository().clearToken(it)
            }
            val payload = DroplistWatchData()
            val storeId = model.store?.storeId
            val storePayload = SdataEvent.SdataStore(storeId)
            val sdataSource = DroplistRemove(it, payload, storePayload.build())
            SdataTracker.fillAndSend(sdataSource)
        }
    }
}
