package app.droplist

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.ui.common2.PluralResourceModel
import com.ixdabex.honeyandroid.R

class DroplistCollectionItem(
    val collectionTitle: String,
    private val itemCount: Int
) : BaseObservable(), Item {

    val itemsText = PluralResourceModel(
        R.plurals.droplist_items,
        itemCount
    )

    /**
     * Only the title is compared, so a changed item count alone still reports the same item.
     */
    override fun isSameItem(item: Item): Boolean =
        item is DroplistCollectionItem && item.collectionTitle == collectionTitle
    /**
     * Returns true when the title and the item count both match.
     */
    override fun isSameContent(item: Item, sameByDefault: Boolean): Boolean =
        item is DroplistCollectionItem && item.collectionTitle == collectionTitle && item.itemCount == itemCount
}
