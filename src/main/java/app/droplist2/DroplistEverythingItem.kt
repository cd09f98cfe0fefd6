/*
 * Models the catch-all droplist row, keeping the collection, its product count and four top image
 * addresses as plain Java fields for binding. Row identity compares only the count and the images,
 * not the collection name, while content equality compares only the name.
 */
package app.droplist2

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.storefront.model.DroplistCollectionProducts

class DroplistEverythingItem(val collection: DroplistCollectionProducts, onItemClick: (String) -> Unit) : BaseObservable(), Item {
    /**
     * The row view calls this with the collection name when the row is tapped.
     */
    val onItemClick: (String) -> Unit = onItemClick

    /**
     * Only the first four image addresses are kept; missing ones are null.
     */
    @JvmField val productImage1: String? = collection.topProductImages().getOrNull(0)
    @JvmField val productImage2: String? = collection.topProductImages().getOrNull(1)
    @JvmField val productImage3: String? = collection.topProductImages().getOrNull(2)
    @JvmField val productImage4: String? = collection.topProductImages().getOrNull(3)

    /**
     * Taken once at construction, so this is a snapshot of the list size at that moment.
     */
    val productCount: Int = collection.products.size

    override fun isSameItem(item: Item): Boolean {
        return if (item is DroplistEverythingItem) {
            productCount == item.productCount
                    && productImage1 == item.productImage1
                    && productImage2 == item.productImage2
                    && productImage3 == item.productImage3
                    && productImage4 == item.productImage4
        } else {
            false
        }
    }

    override fun isSameContent(item: Item, unionPayEnabled: Boolean): Boolean {
        return item is DroplistEverythingItem && item.collection.collectionName == collection.collectionName
    }
}
