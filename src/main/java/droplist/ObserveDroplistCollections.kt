/*
 * Collects the fragment's grouped droplist items and, for each emission, rebuilds the list shown
 * by its DelegateAdapter. run keeps suspending for as long as the collection continues.
 */
package droplist

import app.adapter.DelegateAdapter
import app.droplist2.DroplistCollectionItem
import app.droplist2.DroplistEverythingItem
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionsFragment

class ObserveDroplistCollections(private val fragment: DroplistCollectionsFragment) {

    suspend fun run () {
        fragment.viewModel.groupedItems.collect { collections ->

            fragment.binding.listRecyclerView.adapter?.apply {
                // A null adapter throws NullPointerException, and an adapter of another type fails
                // this cast.
                this as DelegateAdapter
                // An empty map clears the list. Otherwise the "allDroplistItems" group, if
                // present, comes first as an everything item, followed by each other group in the
                // map's iteration order.
                this.submitItems(if (collections.isEmpty()) emptyList() else buildList {
                    collections["allDroplistItems"]?.also { dropListCollection ->
                        add(
                            DroplistEverythingItem(dropListCollection, fragment.collectionSelectListener)
                        )
                    }
                    collections.entries.forEach { (collectionName, droplistCollection) ->
                        // ... build out the rest of the collection items
                        if (collectionName != "allDroplistItems") {
                            add(
                                DroplistCollectionItem(droplistCollection, fragment.collectionSelectListener)
                            )
                        }
                    }
                })
            } ?: throw NullPointerException("null cannot be cast to non-null type app.adapter.DelegateAdapter")

        }
    }

}
