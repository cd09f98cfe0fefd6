/*
 * Holds the followed stores and click callbacks for the my-stores section; any two such items
 * count as the same content, but as the same item only by reference.
 */
package app.ui.allatra

import app.adapter.Item
import stores.followed.SimpleStoresFollowed

class StoreFollowedItem(
    val stores: List<SimpleStoresFollowed>,
    val onStoreClick: (SimpleStoresFollowed) -> Unit,
    val onAction: () -> Unit
) : Item {
    override fun isSameContent(other: Item, areContentsSame: Boolean): Boolean {
        return other is StoreFollowedItem
    }

    override fun isSameItem(other: Item): Boolean {
        return other == this
    }
}
