package app.recentlyviewed

import analytics.SdataTracker
import analytics2.ItemType
import analytics2.PageType
import app.adapter.Item
import app.productTile.ProductTileViewModel
import app.repository.ShoppingCache
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import java.util.Locale

class RecentlyViewedItem(
    val product: Product,
    val position: Int,
    val onSelect: (product: Product) -> Unit,
    val recentlyViewedRepository: ShoppingCache
) : Item {

    /**
     * The caller's onSelect runs before the ItemClick event is sent; slotId carries this item's
     * position.
     */
    val item = ProductTileViewModel(product, position, "",
        onSelect = {
            onSelect(product)
            SdataTracker.fillAndSend(
                Explore2CollectionPreview.ItemClick(
                    pageType = PageType.UPDATES_PAGE,
                    collectionDeeptag = "QJCcJcSy-",
                    targetType = "product",
                    slotId = position,
                    targetEntityId = product.productId,
                    product = ProductDataItem(
                        originalPrice = product.priceList,
                        currentPrice = product.priceCurrent,
                        storeId = product.store?.storeId,
                        offerId = product.offer?.offerId
                    ),
                    collection = CollectionDataItem(imageUrl = product.imageUrlPrimary),
                    action = ItemType.ITEM_CARD,
                    dorbeTo = product.primaryDorbeTo?.type?.let { SDataDorbeTo(type = it.lowercase(Locale.US)) }
                )
            )
        },
        type = "RECENTLY_VIEWED_PRODUCT_VIEW"
    )

    /**
     * Items with the same title count as the same entry, even with different productIds.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is RecentlyViewedItem && product.title == item.product.title
    }

    /**
     * Contents compare only productId, so price or deal-insight changes on the same product do not
     * rebind.
     */
    override fun isSameContent(item: Item, contentsEqual: Boolean): Boolean {
        return item is RecentlyViewedItem && product.productId == item.product.productId
    }
}
