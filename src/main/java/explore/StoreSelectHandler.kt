/*
 * Cashback-card click handler: whatever store is passed in, it opens the store resolver for the
 * store it was built with.
 */
package explore

import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.ui2.ActionGlobalStoreResolverExplore

class StoreSelectHandler(
    private val store: Store,
    private val onSelect: (NavDirections) -> Unit
) :
    (Store) -> Unit {
    override fun invoke(selectedStore: Store) {
        onSelect(
            ActionGlobalStoreResolverExplore(
                storeId = store.storeId
            )
        )
    }
}
