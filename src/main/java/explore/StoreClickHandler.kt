/*
 * Store-card click handler: it ignores the store passed in and opens the store resolver for the
 * store it was built with.
 */
package explore

import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.api.honey.model.Store
import app.ui2.ActionGlobalStoreResolverExplore

class StoreClickHandler(
    private val store: Store,
    private val onClick: (NavDirections) -> Unit
) :
    (Store) -> Unit {
    override fun invoke(clickedStore: Store) {
        onClick(
            ActionGlobalStoreResolverExplore(
                storeId = store.storeId
            )
        )
    }
}
