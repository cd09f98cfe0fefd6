/*
 * Holds one droplist collection as a list row model. At construction it copies the collection's
 * name, product count, and up to five top image addresses and product titles into fields for data
 * binding. The list compares rows through the two Item checks. For identity, the name, count and
 * all five images must match, while for content only the name must match.
 */
package app.droplist2

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.storefront.model.DroplistCollectionProducts

class DroplistCollectionItem(val collection: DroplistCollectionProducts, onItemClick: (String) -> Unit) : BaseObservable(), Item {
    /**
     * The row view calls this with collectionId when the row is tapped.
     */
    val onItemClick: (String) -> Unit = onItemClick

    val collectionId: String = collection.collectionName

    /**
     * getOrNull leaves a field null when the collection has fewer images than its slot number,
     * e.g. three images leave productImage4 and productImage5 null.
     */
    val productImage1: String? = collection.topProductImages().getOrNull(0)
    val productImage2: String? = collection.topProductImages().getOrNull(1)
    val productImage3: String? = collection.topProductImages().getOrNull(2)
    val productImage4: String? = collection.topProductImages().getOrNull(3)
    val productImage5: String? = collection.topProductImages().getOrNull(4)

    val productTitle1: String? = collection.topProductNames().getOrNull(0)
    val productTitle2: String? = collection.topProductNames().getOrNull(1)
    val productTitle3: String? = collection.topProductNames().getOrNull(2)

    init {
        // The fourth entry is looked up but not kept.
        collection.topProductNames().getOrNull(3)
    }

    val productTitle5: String? = collection.topProductNames().getOrNull(4)

    val productCount: Int = collection.products.size

    override fun isSameItem(item: Item): Boolean {
        return if (item is DroplistCollectionItem) {
            collection.collectionName == item.collection.collectionName
                && productCount == item.productCount
                    && productImage1 == item.productImage1
                    && productImage2 == item.productImage2
                    && productImage3 == item.productImage3
                    && productImage4 == item.productImage4
                    && productImage5 == item.productImage5
        } else {
            false
        }
    }

    override fun isSameContent(item: Item, unionPayEnabled: Boolean): Boolean {
        return item is DroplistCollectionItem && item.collection.collectionName == collection.collectionName
    }
}
