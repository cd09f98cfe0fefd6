/*
 * Records the grid adapter's item count on the fragment, keeping the old value when no adapter is
 * set, then requests the next page.
 */
package app.ui.explore

import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment

class GridCountUpdater(private val fragment: ProductGridCollectionFragment): ()->Unit {
    override fun invoke() {
        fragment.selectedCount = fragment.binding.productGrid.adapter?.itemCount ?: fragment.selectedCount
        fragment.viewModel.loadMore.invoke()
    }
}
