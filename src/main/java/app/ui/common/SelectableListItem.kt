package app.ui.common

import app.adapter.Item

class SelectableListItem : Item {

    /**
     * Holds no data, so contents always compare equal.
     */
    override fun areContentsTheSame(item: Item): Boolean {
        return true
    }

    override fun areItemsTheSame(item: Item, selectionEnabled: Boolean): Boolean {
        return item is SelectableListItem
    }
}
