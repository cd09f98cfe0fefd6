package search.message

import app.adapter.Item
import app.ui.common2.StringResourceModel

/**
 * An [Item] holding a [StringResourceModel] message and a click callback.
 * It is shown by [SearchMessageItemView].
 */
class SearchMessageItem(val item: StringResourceModel, val onClick: (() -> Unit)? = null) :
	Item  {
	/**
	 * Matching items are never treated as changed.
	 */
	override fun isSameItem(item: Item): Boolean {
		return item is SearchMessageItem
	}

	override fun isSameContent(item: Item, exact: Boolean): Boolean {
		// Reference equality: equals is not overridden.
		return item == this
	}
}
