package app.search.observers

import androidx.databinding.BaseObservable
import app.adapter.Item

class SelectableFilterItem(private val itemId: Int) : BaseObservable(), Item {
    override fun isSameItem(item: Item): Boolean {
        // Throws ClassCastException if the other item is not a SelectableFilterItem.
        val otherId = (item as SelectableFilterItem).itemId
        return otherId == this.itemId
    }

    /**
     * Any two SelectableFilterItems count as equal in content, so only an id change registers.
     */
    override fun isSameContent(item: Item, newList: Boolean): Boolean {
        return item is SelectableFilterItem
    }
}
