/*
 * Observes the recently viewed grid data and refreshes the product screen's carousel. It hides the
 * carousel when the list is empty, creates the adapter on first use and submits one tile model per
 * product.
 */
package app.product

import android.view.View
import androidx.lifecycle.Observer
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import brirerel.ProductClickAction
import brirerel.ProductListItem
import app.productTile.CarouselProductTileView
import app.productTile.ProductTileViewModel
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter as DiffAdapter

/**
 * Shows the recently viewed products in the product screen's carousel.
 */
class RecentlyViewedObserver(
    private val fragment: ProductFragment,
    private val expanded: Boolean
) : Observer<ProductGridData> {

    override fun onChanged(grid: ProductGridData) {
        // A null product list is treated as empty, which hides the carousel below.
        val products = grid.products ?: emptyList()

        // One shared list item backs every tile's click action, which also gets the product and
        // its index in this list.
        val productListItem = ProductListItem(products, ProductSelectLambda(fragment), expanded)

        val carousel = fragment.binding.layoutProduct.recentlyViewedCarousel
        val activity = fragment.requireActivity()

        val carouselBinding = carousel.binding
        carouselBinding.invalidateAll()
        carouselBinding.lifecycleOwner = activity

        val container = carouselBinding.recentlyViewedLayout
        container.visibility = if (products.isNotEmpty()) View.VISIBLE else View.GONE

        val scrollArea = carouselBinding.recyclerView
        // The adapter is built once and reused by later updates, which only submit new items.
        if (scrollArea.adapter == null) {
            scrollArea.adapter = DiffAdapter(
                listOf(ClassDelegate(ProductTileViewModel::class.java, CarouselProductTileView::class.java, activity))
            )
        }

        val items = products.mapIndexed { index, product ->
            ProductTileViewModel(product, "", ProductClickAction(productListItem, product, index))
        }.toMutableList()

        // The adapter was set just above when missing, so it is present here.
        val adapter = scrollArea.adapter
            ?: throw NullPointerException("null cannot be cast to non-null type com.ixdabex.honeyandroid.diffAdapter.DiffAdapter")
        (adapter as DiffAdapter).submitItems(items)
    }
}
