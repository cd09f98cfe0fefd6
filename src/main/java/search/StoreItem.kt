/*
 * A list item for one store that passes its label, text and callbacks on to LabeledTextItem. The
 * adapter's two comparisons use different fields: content matches on storeId, identity on label.
 * Items of any other type never match.
 */
package search

import app.adapter.Item
import app.search2.LabeledTextItem

class StoreItem(
    val storeId: String,
    label: String,
    textColor: String?,
    logo: String?,
    val onClick: ((StoreItem) -> Unit)?,
    onChange: ((String) -> Unit)?
) : LabeledTextItem(
    label = label,
    searchText = textColor,
    hint = logo,
    onChange = onChange
) {

    /**
     * Same as the main constructor, with logo set to null.
     */
    constructor(
        storeId: String,
        label: String,
        textColor: String?,
        onClick: ((StoreItem) -> Unit)?,
        onChange: ((String) -> Unit)?
    ) : this(storeId, label, textColor, null, onClick, onChange)

    override fun isSameContent(item: Item, flag: Boolean): Boolean =
        if (item is StoreItem) {
            storeId == item.storeId
        } else {
            false
        }

    override fun isSameItem(item: Item): Boolean =
        if (item is StoreItem) {
            label == item.label
        } else {
            false
        }
}
