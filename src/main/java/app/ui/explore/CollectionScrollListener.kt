/*
 * Sends one impression event for each product tile that newly comes into view as the product grid
 * scrolls. Each scroll compares the grid's current visible positions with the range stored on the
 * fragment by the previous call, reports only positions that were not in it, then stores the
 * current range for the next call.
 */
package app.ui.explore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter as DiffAdapter
import app.adapter.Item
import app.productTile.ExploreType
import app.productTile.ProductTileViewModel
import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPageItemView
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment
import ui.visibleRange
import java.util.Locale

/**
 * includeOffer decides whether the product's offer id goes into each event; when it is false,
 * offer_id is null.
 */
class CollectionScrollListener(private val fragment: ProductGridCollectionFragment, private val includeOffer: Boolean) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the grid's layout manager is not a LinearLayoutManager or a subclass
        // of it.
        val layoutManager = fragment.binding.productGrid.layoutManager as LinearLayoutManager
        val visibleRange = layoutManager.visibleRange()
        // Only positions in the new range that were not in the last one are reported; for example,
        // moving from 0..5 to 3..8 sends events for 6, 7 and 8.
        visibleRange.subtract(fragment.lastScrollPosition).forEach {
            val adapter: DiffAdapter = (fragment.binding.productGrid.adapter as DiffAdapter)
            val items = adapter.items
            // Skips positions outside the adapter's list, such as a negative position or one past
            // the end of a list that has shrunk.
            if (it >= 0 && it < items.size) {
                // Only product tiles produce events; any other item type falls through the when
                // and nothing is done.
                when(val vm = items[it]) {
                    is ProductTileViewModel -> {
                        // The tile is marked as shown in a collection even when its product data
                        // has not arrived.
                        vm.exploreType = ExploreType.EXPLORE_COLLECTION
                        val product = vm.productData.value
                        // With no product value yet, no event is sent, and because the range is
                        // still stored below, this position is not reported again until it leaves
                        // the visible range and comes back.
                        if (product != null) {
                            //kick out impressions
                            SdataTracker.fillAndSend(
                                Explore2CollectionPageItemView
                                    (
                                    fragment.viewModel.collectionName ?: "",
                                    "product",
                                    it,
                                    product.productId,
                                    ProductDataItem(
                                        product.priceList,
                                        product.priceCurrent,
                                        product.store?.storeId,
                                        offer_id = if (includeOffer) product.offer?.offerId else null
                                    ),
                                    CollectionDataItem(product.imageUrlPrimary),
                                    product.primaryDorbeTo?.type?.lowercase(Locale.US)
                                        ?.let { deal -> SDataDorbeTo(deal) }
                                )
                            )
                        }
                    }
                }
            }
        }
        fragment.lastScrollPosition = visibleRange
    }
}
