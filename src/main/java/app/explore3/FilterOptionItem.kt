/*
 * A list item holding a click callback and a value callback; any two instances count as the same
 * item and content.
 */
package app.explore3

import androidx.databinding.BaseObservable
import app.adapter.Item

class FilterOptionItem constructor(
    val onClick: () -> Unit,
    val onValueSelected: (String) -> Unit)
    : BaseObservable(), Item
{
    override fun isSameItem(item: Item): Boolean = item is FilterOptionItem
    override fun isSameContent(item: Item, selected: Boolean): Boolean = (item is FilterOptionItem)
}
