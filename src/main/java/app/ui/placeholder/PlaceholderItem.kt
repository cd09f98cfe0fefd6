package app.ui.placeholder

import app.adapter.Item

class PlaceholderItem: Item {
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean {
        return item is PlaceholderItem
    }

    /**
     * Any placeholder counts as the same placeholder slot.
     */
    override fun isSameItem(item: Item): Boolean {
        return item is PlaceholderItem
    }
}
