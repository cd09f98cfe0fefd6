/*
 * List item with no data: every SelectableListItem matches another as the same item, and any
 * pairing reports the same content.
 */
package app.ui.common

import app.adapter.Item

class SelectableListItem : Item {

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean {
        return true
    }

    override fun isSameItem(item: Item): Boolean {
        return item is SelectableListItem
    }
}
