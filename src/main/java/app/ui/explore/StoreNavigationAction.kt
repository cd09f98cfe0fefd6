/*
 * A callable that turns a store id into a global store-resolver navigation tagged with the
 * explore_page source.
 */
package app.ui.explore

import androidx.navigation.NavDirections
import app.ui2.ActionGlobalStoreResolverFragmentSource

class StoreNavigationAction(
    private val navigate: (NavDirections) -> Unit
) : (String) -> Unit {
    override fun invoke(storeId: String) {
        navigate(ActionGlobalStoreResolverFragmentSource(storeId, "explore_page"))
    }
}
