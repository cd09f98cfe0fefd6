/*
 * Carries a view-all callback; any two ViewAllItems count as the same row.
 */
package app.shopping.ui

import app.adapter.Item

class ViewAllItem(val onViewAll: () -> Unit) : Item {
    override fun isSameItem(item: Item): Boolean = item is ViewAllItem
    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
