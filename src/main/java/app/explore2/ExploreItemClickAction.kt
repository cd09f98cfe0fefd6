package app.explore2

import analytics.SdataTracker
import analytics2.ItemType
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview.ItemClick
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import java.util.Locale

/**
 * Click action for one product tile. It navigates first, then sends an item click event carrying
 * the tile's carousel position.
 */
class ExploreItemClickAction(
    private val viewModel: ExploreCarouselItem,
    private val navDirections: NavDirections,
    private val carouselView: ExploreCarouselView,
    private val collection: ExploreCollection,
    private val product: Product,
    private val position: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onItemClick(navDirections)
        // The offer id is sent only when the carousel item shows offers. The deal insight type is
        // lowercased with Locale.US so the value never depends on the device locale.
        SdataTracker.fillAndSend(
            ItemClick(
                collectionId = collection.collectionId,
                type = "product",
                position = position,
                productId = product.productId,
                productData = ProductDataItem(
                    product.priceList,
                    product.priceCurrent,
                    product.store?.storeId,
                    offerId = if (viewModel.showOffers) product.offer?.offerId else null),
                collectionData = CollectionDataItem(product.imageUrlPrimary),
                clickTarget = ItemType.ITEM_CARD,
                dorbeTo = product.primaryDorbeTo?.type?.let { type ->
                    SDataDorbeTo(type.lowercase(Locale.US))
                }
            )
        )
    }
}
