package app.selection

import androidx.databinding.BaseObservable
import app.adapter.Item

class DefaultSelectableItem : BaseObservable(), Item {
    /**
     * Every pair of selectable items counts as the same item; contents match only for this instance.
     */
    override fun isSameItem(item: Item) = item is DefaultSelectableItem
    override fun isSameContent(item: Item, selected: Boolean) = item == this
}
