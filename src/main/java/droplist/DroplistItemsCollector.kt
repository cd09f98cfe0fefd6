/*
 * Rebuilds the collection screen from the view model's grouped items: the group keyed by the
 * fragment's tag name argument becomes a header row plus one product tile per product, and the
 * result is submitted to the list's adapter. When that group is missing or has no products, the
 * screen navigates up instead.
 */
package droplist

import app.adapter.Item
import app.deals.mapping.toProduct
import app.droplist.DroplistCollectionItem
import androidx.navigation.fragment.findNavController
import app.productTile.ProductTileViewModel
import app.productTile.TileType
import app.storefront.model.DroplistCollectionProducts
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.flow.FlowCollector

class DroplistItemsCollector(private val fragment: DroplistCollectionFragment) {

    suspend fun collectItems() {
        fragment.viewModel.groupedItems.collect(ItemsUpdater(fragment))
    }

    private class ItemsUpdater(
        private val fragment: DroplistCollectionFragment,
    ) : FlowCollector<Map<String, DroplistCollectionProducts>> {
        override suspend fun emit(allItems: Map<String, DroplistCollectionProducts>) {
            val productGroupModel = allItems[fragment.args.tagName]

            val items = productGroupModel?.products
            // Covers both a removed group and one that was emptied, for example after its last
            // item is deleted, so the screen leaves rather than submitting an empty list.
            if (productGroupModel == null || items.isNullOrEmpty()) {
                fragment.findNavController().navigateUp()
            } else {
                val newItems: MutableList<Item> = mutableListOf<Item>().apply {
                    // The header shows the collection name, with the reserved "allDroplistItems"
                    // key swapped for a localized title, and the product count.
                    add(
                        DroplistCollectionItem(
                            when (val title = productGroupModel.collectionName) {
                                "allDroplistItems" -> fragment.resources.getString(R.string.droplist_collection_everything_collection_title)
                                else -> title
                            },
                            items.size,
                        )
                    )
                    addAll(
                        items.map {
                            // Tap and view actions are bound to this product; DroplistItemActions
                            // takes only the fragment.
                            ProductTileViewModel(
                                toProduct(it),
                                "",
                                ProductTapAction(fragment, it),
                                ProductViewAction(fragment, it),
                                DroplistItemActions(fragment),
                                TileType.DROPLIST,
                                "DROPLIST_PRODUCT_VIEW",
                            )
                        }
                    )
                }

                (fragment.binding.listRecyclerView.adapter as DiffAdapter).submitItems(newItems)
            }
        }
    }
}
