/*
 * Item identified by an integer id; content equality just follows the caller's sameByDefault flag.
 */
package app.search.header

import app.adapter.Item

class IntIdListItem(
    val itemId: Int
) : Item {

    override fun isSameItem(item: Item): Boolean =
        item is IntIdListItem && item.itemId == itemId

    override fun isSameContent(item: Item, sameByDefault: Boolean): Boolean =
        item is IntIdListItem && sameByDefault
}
