package listitems

import app.adapter.Item

/** The header row of the cash back stores list. */
data class SectionHeaderViewModel(val title: String?, val subtitle: String?) : Item {
    override fun isSameItem(item: Item) = item is SectionHeaderViewModel
    override fun isSameContent(item: Item, samePosition: Boolean) = item == this
}
