/*
 * List item with no data, so any two instances count as the same item with the same content.
 */
package coupon

import app.adapter.Item

class AcceptAllFilter : Item {
    override fun isSameItem(other: Item) = other is AcceptAllFilter
    override fun isSameContent(other: Item, compareContents: Boolean) = other is AcceptAllFilter
}
