/*
 * Adapter item holding a count; any two CodeCountItems compare as the same item with the same
 * content, counts ignored.
 */
package app.cylavia

import app.adapter.Item

class CodeCountItem(
    val count: Int
) : Item {
    override fun isSameItem(item: Item): Boolean {
        return item is CodeCountItem
    }

    override fun isSameContent(item: Item, changed: Boolean): Boolean {
        return item is CodeCountItem
    }
}
