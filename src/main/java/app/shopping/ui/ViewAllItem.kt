package app.shopping.ui

import app.adapter.Item

class ViewAllItem(val onViewAll: () -> Unit) : Item {
    override fun isContentSame(other: Item): Boolean = true
    /**
     * Identity check: only this very instance matches, while content never differs.
     */
    override fun isSameItem(item: Item, stableIds: Boolean): Boolean = item == this
}
