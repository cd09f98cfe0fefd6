package app.ui.placeholder

import app.adapter.Item

class PlaceholderItem: Item {
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean {
        return item is PlaceholderItem
    }

    /**
     * Always true: any item counts as the same placeholder slot.
     */
    override fun isSameItem(item: Item): Boolean {
        return true
    }
}
