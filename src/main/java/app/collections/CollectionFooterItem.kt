/*
 * Marks the end of a collection carousel as a list item carrying the collection, its list position
 * and a navigation callback.
 */
package app.collections

import androidx.databinding.BaseObservable
import androidx.navigation.NavDirections
import app.adapter.Item
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

class CollectionFooterItem(
    val collection: ExploreCollection?,
    val position: Int,
    val doNavigation: (NavDirections) -> Unit
) : BaseObservable(), Item {
    /**
     * Always true, so a footer matched as the same item is never treated as changed.
     */
    override fun isSameContent(item: Item, contentChanged: Boolean): Boolean {
        return true
    }

    override fun isSameItem(item: Item): Boolean {
        return item is CollectionFooterItem
    }
}
