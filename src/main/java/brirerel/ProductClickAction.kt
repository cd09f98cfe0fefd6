/*
 * Handles a tap on one product card by first passing the product to the owning list item's
 * onProductClick callback. It then sends an item-click analytics event built from the product's
 * id, image, prices, store, offer and deal type, plus the card's position. The owner's compact
 * flag decides whether the offer id is included.
 */
package brirerel

import analytics.SdataTracker
import analytics2.ItemType
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import java.util.Locale

class ProductClickAction(
  val owner: ProductListItem,
  val product: Product,
  val position: Int
) : () -> Unit {

  override fun invoke() {
    // The callback runs before the event is built, so if it throws, no event is sent.
    owner.onProductClick(product)

    // offerId is sent only for compact lists. storeId and dorbeTo stay null when the product
    // has none.
    SdataTracker.fillAndSend(
            Explore2CollectionPreview.ItemClick(
                    item_id = product.productId,
                    item_data_collection = CollectionDataItem(
                            img_url = product.imageUrlPrimary
                    ),
                    item_data_product = ProductDataItem(
                            price_current = product.priceCurrent,
                            price_list = product.priceList,
                            store_id = product.store?.storeId,
                            offer_id = if (owner.compact) product.offer?.offerId else null
                    ),
                    item_position = position,
                    element_clicked = ItemType.ITEM_CARD,
                    collection_id = "",
                    collection_type = "product",

                    deal_insight = product.primaryDorbeTo?.type?.let {
                      // Locale.US keeps the lowercasing independent of the device locale, so a
                      // type of "TOP_DEAL" becomes "top_deal"; a null type gives a null
                      // deal_insight.
                      SDataDorbeTo(it.lowercase(Locale.US))
                    }
            )
    )
  }
}
