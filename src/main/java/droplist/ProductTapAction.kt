/*
 * Runs as a zero-argument function when a droplist product is tapped. It first sends a tap
 * interaction event for the product, then navigates to that product's screen by its product id.
 */
package droplist

import analytics.SdataTracker
import androidx.navigation.fragment.findNavController
import com.ixdabex.honeyandroid.sdata.events.DroplistProductInteraction
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlin.jvm.internal.Lambda
import app.deals.mapping.getProductCode
import app.store2.ProductDisplayFragment
import app.ui2.ActionGlobalProductFragment

class ProductTapAction(
    private val fragment: DroplistCollectionFragment,
    private val product: ProductDisplayFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The hasOffers value goes into the event unchanged, unlike ProductViewAction, which also
        // requires the product to have an offer.
        val issdataKillSwitch = fragment.viewModel.hasOffers.value
        SdataTracker.fillAndSend(
            DroplistProductInteraction(
                product,
                "tap",
                issdataKillSwitch,
            ),
        )
        // Only the product id varies, and the other arguments are always 0, false, null and 0.
        fragment.findNavController().navigate(
            ActionGlobalProductFragment(
                product.fragments.productMinimalFragment.productId,
                0,
                false,
                null,
                0,
            ),
        )
    }
}
