/*
 * Handles a click on one product tile in an explore carousel. It first passes the product
 * navigation directions to the carousel item's click callback. It then sends an ItemClick
 * analytics event describing the product, its collection and its index in the row.
 */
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

class ExploreItemClickAction(
    private val viewModel: ExploreCarouselItem,
    private val navDirections: NavDirections,
    private val carouselView: ExploreCarouselView,
    private val collection: ExploreCollection,
    private val product: Product,
    private val position: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onItemClick(navDirections)
        SdataTracker.fillAndSend(
            ItemClick(
                collection_id = collection.collectionId,
                collection_type = "product",
                item_position = position,
                item_id = product.productId,
                item_data_product = ProductDataItem(
                    product.priceList,
                    product.priceCurrent,
                    product.store?.storeId,
                    offer_id = if (viewModel.showOffers) product.offer?.offerId else null),
                item_data_collection = CollectionDataItem(product.imageUrlPrimary),
                element_clicked = ItemType.ITEM_CARD,
                deal_insight = product.primaryDorbeTo?.type?.let { type ->
                    SDataDorbeTo(type.lowercase(Locale.US))
                }
            )
        )
    }
}
