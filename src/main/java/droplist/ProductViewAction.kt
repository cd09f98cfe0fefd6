/*
 * Runs as a zero-argument function to send a view interaction event for a droplist product,
 * without any navigation.
 */
package droplist

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.events.DroplistProductInteraction
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlin.jvm.internal.Lambda
import app.store2.ProductDisplayFragment

class ProductViewAction(
    private val fragment: DroplistCollectionFragment,
    private val product: ProductDisplayFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val isFilterTypeSdata = fragment.viewModel.hasOffers.value
        // The flag is true only when hasOffers is true and the product has an offer. For example,
        // hasOffers true with a null offer sends false.
        SdataTracker.fillAndSend(
            DroplistProductInteraction(
                product,
                "view",
                isFilterTypeSdata && product.offer != null,
            ),
        )
    }
}
