package filterheader

import app.adapter.Item

/** Heads the filtered store list: its title and the sort the filter dialog opens with. */
data class FilterHeaderItem(val titleResId: Int, val defaultFilter: String) : Item {
    override fun isSameItem(item: Item): Boolean = item is FilterHeaderItem

    override fun isSameContent(item: Item, samePosition: Boolean): Boolean = item == this
}
