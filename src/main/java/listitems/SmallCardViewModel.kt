package listitems

import app.adapter.Item
import app.ui.cards.SmallCardClick

/** One store card of the cash back stores list; a click goes to [onClick]. */
data class SmallCardViewModel(
    val name: String,
    val logoUrl: String?,
    val title: String?,
    val titleBig: String? = null,
    val description: String? = null,
    val onClick: (SmallCardViewModel) -> Unit = {}
) : Item, SmallCardClick {
    override fun onCardClick(item: SmallCardViewModel) = onClick(item)
    override fun isSameItem(item: Item) = item is SmallCardViewModel && item.name == name
    override fun isSameContent(item: Item, samePosition: Boolean) = item == this
}
