/*
 * Handles the store-policy expand action. The first call per fragment sends a tracking event and
 * sets pendingRefresh, and every call posts IndexedRunnable(6, fragment) to the main thread.
 */
package app.product

import analytics.SdataTracker
import android.os.Handler
import android.os.Looper
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.ProductDetailExpandStorePolicy
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import dispatch.IndexedRunnable

class ProductStorePolicyExpandHandler(
    private val fragment: ProductFragment,
) : () -> Unit {

    /**
     * Invokes the appropriate logic for the store policy expand action interaction.
     */
    override fun invoke() {
        if (!fragment.pendingRefresh) {
            fragment.pendingRefresh = true

            // A missing product or store becomes an empty string, and the store entry goes through
            // validOrNull first.
            SdataTracker.fillAndSend(
                ProductDetailExpandStorePolicy(
                    fragment.viewModel.product.value?.productId ?: "",
                    SdataEvent.SdataStore(fragment.viewModel.product.value?.store?.storeId ?: "").validOrNull()
                )
            )
        }

        // This post happens even when the event is skipped, and it runs later rather than inside
        // this call.
        Handler(Looper.getMainLooper()).post(IndexedRunnable(6, fragment))
    }

}
