package shopping.recentlyviewed

import app.adapter.Item
import app.repository.ShoppingCache
import com.ixdabex.honeyandroid.api.honey.model.Product
import kotlinx.coroutines.flow.filterNotNull

/**
 * A view model for the recently viewed section.
 *
 * @param recentlyViewedRepository The repository for recently viewed products.
 * @param onProductClick The function to call when a product is clicked.
 */
class RecentlyViewedSectionViewModel(
	recentlyViewedRepository: ShoppingCache,
	val onProductClick: (Product) -> Unit
) : Item {
	/**
	 * Each bind collects this flow anew.
	 */
	val items: RecentlyViewedItemsFlow =
		RecentlyViewedItemsFlow(
			recentlyViewedRepository.observeCachedUpdates().filterNotNull(),
			this,
			recentlyViewedRepository
		)

	override fun isSameItem(item: Item): Boolean {
		// Reference equality, so any new instance counts as changed content.
		return item == this
	}

	/**
	 * Any two section view models count as the same item, so a new one replaces the old in place.
	 */
	override fun isSameContent(item: Item, exact: Boolean): Boolean {
		return item is RecentlyViewedSectionViewModel
	}
}
