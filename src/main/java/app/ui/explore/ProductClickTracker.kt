/*
 * When a product card in a collection grid is clicked, this opens that product's screen and sends
 * a click event. The event carries the same collection name, position, price, store, offer and
 * deal fields as the impression event that CollectionScrollListener sends for that card, and it
 * also names the clicked element. The product and its position are fixed when the tracker is
 * created, so each card needs its own instance.
 */
package app.ui.explore

import analytics.SdataTracker
import analytics2.ItemType
import androidx.navigation.fragment.findNavController
import app.ui2.ProductFragmentArgs
import navigation.navigateSafely
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPageItemClick
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import java.util.Locale

class ProductClickTracker (private val product: Product, private val position: Int, private val fragment: ProductGridCollectionFragment, private val includeOffer: Boolean): ()->Unit {

    override fun invoke() {
        // Opens the product with quantity 0, no variant selector and no search term, and passes
        // the grid position as the source position.
        fragment.findNavController().navigateSafely(
            ProductFragmentArgs(
                productId = product.productId,
                quantity = 0,
                displayVariantSelector = false,
                sourceSearchTerm = null,
                sourceSearchPosition = position
            )
        )
        // The collection id falls back to an empty string when the collection name is null. The
        // offer id is included only when includeOffer is true. The deal type is lowercased with
        // Locale.US so the result does not depend on the device locale, and it is null when there
        // is no primary deal or the deal has no type.
        SdataTracker.fillAndSend(
            Explore2CollectionPageItemClick(
                collection_id = fragment.viewModel.collectionName ?: "",
                collection_type = "product",
                item_position = position,
                item_id = product.productId,
                item_data_collection = CollectionDataItem(product.imageUrlPrimary),
                item_data_product = ProductDataItem(
                    product.priceList,
                    product.priceCurrent,
                    product.store?.storeId,
                    offer_id = if (includeOffer) product.offer?.offerId else null
                ),
                element_clicked = ItemType.ITEM_CARD,
                deal_insight = product.primaryDorbeTo?.type?.lowercase(Locale.US)
                    ?.let { deal ->
                        SDataDorbeTo(
                            deal
                        )
                    }
            )
        )

    }

}
