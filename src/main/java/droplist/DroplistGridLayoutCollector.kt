/*
 * Each time the grouped items emit, registers a ProductGridLayoutListener on the list so that the
 * next layout pass triggers header focus for accessibility.
 */
package droplist

import app.storefront.model.DroplistCollectionProducts
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DroplistGridLayoutCollector(
    private val fragment: DroplistCollectionFragment,
    private val scope: CoroutineScope,
) {

    suspend fun attachGridLayout() {
        fragment.viewModel.groupedItems.collect(GridLayoutAttacher(fragment, scope))
    }

    private class GridLayoutAttacher(
        private val fragment: DroplistCollectionFragment,
        private val scope: CoroutineScope,
    ) : FlowCollector<Map<String, DroplistCollectionProducts>> {

        /**
         * A new listener is added on every emission; the listener removes itself after one layout
         * and cancels the given scope, which ends this collection.
         */
        override suspend fun emit(allItems: Map<String, DroplistCollectionProducts>) {
            fragment.binding.listRecyclerView.addOnLayoutChangeListener(
                ProductGridLayoutListener(fragment, scope)
            )
        }
    }
}
