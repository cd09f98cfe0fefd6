/*
 * List item holding a nullable label and a click callback, identified by label, whose content
 * matches another ClickableTextItem only under strict comparison.
 */
package clicklisteners

import app.adapter.Item
import androidx.databinding.BaseObservable

/**
 * Item to display a clickable text item.
 */
class ClickableTextItem(
    val label: String?,
    val onClick: () -> Unit
) : BaseObservable(), Item {

    override fun isSameItem(item: Item) =
        when (item) {
            is ClickableTextItem -> label == item.label
            else -> false
        }

    override fun isSameContent(item: Item, strictCompare: Boolean) =
        item is ClickableTextItem && strictCompare
}
