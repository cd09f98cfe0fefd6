package app.ui.placeholder

import app.adapter.Item

class PlaceholderItem: Item {
    override fun isSameItemAs(item: Item, selfChanged: Boolean): Boolean {
        return item is PlaceholderItem
    }

    /**
     * Always true: a placeholder has no content to compare.
     */
    override fun isContentSameAs(item: Item): Boolean {
        return true
    }
}
