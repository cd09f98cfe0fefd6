/*
 * Wraps one product as an adapter list item for a recently viewed row, keeping its list position
 * and a selection callback. It builds a product tile view model whose tap first hands the product
 * to onSelect and then sends an ItemClick analytics event built from the product's prices, store,
 * offer, primary image and deal insight. Both list-diff checks compare only productId.
 */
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
     * deal_insight stays null when the product has no primaryDorbeTo or that has no type;
     * otherwise the type is lowercased with Locale.US, so the sent value does not change with the
     * device language.
     */
    val item = ProductTileViewModel(product, "",
        onTap = {
            onSelect(product)
            SdataTracker.fillAndSend(
                Explore2CollectionPreview.ItemClick(
                    screen = PageType.UPDATES_PAGE,
                    collection_id = "QJCcJcSy-",
                    collection_type = "product",
                    item_position = position,
                    item_id = product.productId,
                    item_data_product = ProductDataItem(
                        price_list = product.priceList,
                        price_current = product.priceCurrent,
                        store_id = product.store?.storeId,
                        offer_id = product.offer?.offerId
                    ),
                    item_data_collection = CollectionDataItem(img_url = product.imageUrlPrimary),
                    element_clicked = ItemType.ITEM_CARD,
                    deal_insight = product.primaryDorbeTo?.type?.let { SDataDorbeTo(insight_type = it.lowercase(Locale.US)) }
                )
            )
        },
        label = "RECENTLY_VIEWED_PRODUCT_VIEW"
    )

    /**
     * Items with the same productId count as the same entry.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is RecentlyViewedItem && product.productId == item.product.productId
    }

    /**
     * Same test as isSameItem: contentsEqual is ignored, so two items with one productId count as
     * equal in content even when price or position differ.
     */
    override fun isSameContent(item: Item, contentsEqual: Boolean): Boolean {
        return item is RecentlyViewedItem && product.productId == item.product.productId
    }
}
