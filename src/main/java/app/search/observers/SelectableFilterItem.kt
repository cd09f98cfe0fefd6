/*
 * Filter list item identified by its total product count: items with equal counts are the same
 * item, and any two filter items have the same content.
 */
package app.search.observers

import androidx.databinding.BaseObservable
import app.adapter.Item

class SelectableFilterItem(val totalProductCount: Int) : BaseObservable(), Item {
    override fun isSameItem(item: Item): Boolean {
        val otherId = (item as SelectableFilterItem).totalProductCount
        return otherId == this.totalProductCount
    }

    override fun isSameContent(item: Item, newList: Boolean): Boolean {
        return item is SelectableFilterItem
    }
}
