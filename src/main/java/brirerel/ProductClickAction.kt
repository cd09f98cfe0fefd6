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
    // The click callback runs before the analytics event is tracked.
    owner.onProductClick(product)

    // offerId is sent only for compact lists. storeId and dorbeTo stay null when the product
    // has none.
    SdataTracker.track(
            Explore2CollectionPreview.ItemClick(
                    productId = product.productId,
                    dataItem = CollectionDataItem(
                            thumbnailUrl = product.imageUrlPrimary
                    ),
                    productDataItem = ProductDataItem(
                            priceCurrent = product.priceCurrent,
                            priceList = product.priceList,
                            storeId = product.store?.storeId,
                            offerId = if (owner.compact) product.offer?.offerId else null
                    ),
                    itemCardPosition = position,
                    itemType = ItemType.ITEM_CARD,
                    collectionId = "",
                    collectionType = "product",

                    dorbeTo = product.primaryDorbeTo?.type?.let {
                      // Locale.US keeps the lowercase form the same on every device locale.
                      SDataDorbeTo(it.lowercase(Locale.US))
                    }
            )
    )
  }
}
