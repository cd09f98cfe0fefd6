package app.shopping.ui

import app.adapter.Item

class ViewAllItem(val onViewAll: () -> Unit) : Item {
    override fun isSameItem(item: Item): Boolean = true
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
