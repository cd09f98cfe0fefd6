package header

import app.adapter.Item

/** The footer row that ends a signed-in user's updates list. */
class ShoppingUpdatesHeaderItem : Item {
    override fun isSameItem(item: Item): Boolean = item is ShoppingUpdatesHeaderItem

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = true
}
