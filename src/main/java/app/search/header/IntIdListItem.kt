package app.search.header

import app.adapter.Item

class IntIdListItem(
    val itemId: Int
) : Item {

    override fun hasSameContents(item: Item): Boolean =
        item is IntIdListItem && item.itemId == itemId

    /**
     * Identity depends only on the caller's default flag, not on itemId.
     */
    override fun isSameItem(item: Item, sameByDefault: Boolean): Boolean =
        item is IntIdListItem && sameByDefault
}
