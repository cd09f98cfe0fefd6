/*
 * Header item with an optional resource id, where every OptionalIdItem counts as the same item.
 */
package clicklisteners

import app.adapter.Item
import androidx.databinding.BaseObservable

/**
 * Item for [HeaderView] with an optional resource id.
 */
class OptionalIdItem(
    val resId: Int? = null
) : BaseObservable(), Item {

    /**
     * Fixed at construction, since resId cannot change.
     */
    val hasResId = resId != null

    override fun isSameItem(item: Item) = item is OptionalIdItem

    override fun isSameContent(item: Item, strictCompare: Boolean) = item is OptionalIdItem && strictCompare
}
