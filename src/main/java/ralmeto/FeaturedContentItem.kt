package ralmeto

import app.adapter.Item
import app.store2.SearchStoreFragment

/** The trending stores of the current filter, shown side by side under the filter header. */
data class FeaturedContentItem(val stores: List<SearchStoreFragment>) : Item {
    override fun isSameItem(item: Item): Boolean = item is FeaturedContentItem

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
