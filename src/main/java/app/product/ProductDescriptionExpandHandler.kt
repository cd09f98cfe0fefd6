/*
 * Sends a description-expand tracking event at most once while the fragment's hasResumed flag
 * stays false, then sets that flag to block repeats.
 */
package app.product

import analytics.SdataTracker
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.ProductDetailExpandProductDescription
import com.ixdabex.honeyandroid.ui.product.ProductFragment

class ProductDescriptionExpandHandler(
    private val fragment: ProductFragment,
    private val product: Product,
) : () -> Unit {

    /**
     * Invokes the appropriate logic for the product description expand action interaction.
     */
    override fun invoke() {
        // The flag is set before sending, so later expands on the same fragment send nothing while
        // it remains true.
        if (!fragment.hasResumed) {
            fragment.hasResumed = true

            // A product without a store is reported with an empty store id.
            SdataTracker.fillAndSend(
                ProductDetailExpandProductDescription(
                    fragment.navArgs.productId,
                    SdataEvent.SdataStore(product.store?.storeId ?: "")
                )
            )
        }
    }

}
