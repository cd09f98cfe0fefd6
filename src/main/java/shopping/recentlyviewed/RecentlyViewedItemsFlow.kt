/*
 * Maps each product list from the source into recently viewed items, positioned by list index and
 * sharing the view model's click callback and the cache.
 */
package shopping.recentlyviewed

import app.deals.mapping.toProduct
import app.recentlyviewed.RecentlyViewedItem
import app.repository.ShoppingCache
import app.store2.ProductDisplayFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentlyViewedItemsFlow(
	private val source: Flow<List<ProductDisplayFragment>>,
	private val viewModel: RecentlyViewedSectionViewModel,
	private val repository: ShoppingCache
) : Flow<List<RecentlyViewedItem>> {

	override suspend fun collect(collector: FlowCollector<List<RecentlyViewedItem>>) {
		// Each collect call starts its own collection of the source.
		source.collect { productDisplayFragments ->
			val items = productDisplayFragments.mapIndexed { index, productDisplayFragment ->
				RecentlyViewedItem(
					product = productDisplayFragment.let{toProduct(it)},
					position = index,
					onSelect = viewModel.onProductClick,
					recentlyViewedRepository = repository
				)
			}
			// Emits one list per source list, so an empty source list emits an empty list.
			collector.emit(items)
		}
	}
}
