/*
 * Reacts to a tap on a store in the search results. It first sends a click analytics event with
 * the store's checkout state, list position and the current search query. It then navigates to the
 * store resolver screen for that store id.
 */
package app.store.search

import analytics.SdataTracker
import app.deals.mapping.CouponUtils
import app.store2.StoreDisplayFragment
import app.ui2.ActionGlobalStoreResolverFragmentSource
import app.util.navigateSafe
import androidx.navigation.fragment.findNavController
import com.ixdabex.honeyandroid.sdata.SDataStoreResult
import com.ixdabex.honeyandroid.sdata.events.SearchResultStoreClick
import com.ixdabex.honeyandroid.ui.store.StoresSearchResultFragment

/**
 * Handles store clicks on the search results
 */
class StoreClickHandler(private val fragment: StoresSearchResultFragment) : (StoreDisplayFragment, Int) -> Unit {

    /**
     * The position comes from the list caller and goes into the analytics payload as-is.
     */
    override fun invoke(store: StoreDisplayFragment, position: Int) {
        // analytics
        val sData = SearchResultStoreClick(
            SDataStoreResult(
                store.checkoutState?.rawValue,
                position,
                CouponUtils.storeName(store),
                CouponUtils.storeId(store)
            ),
            fragment.args.query,
            "icon",
            "view_all_list"
        )
        SdataTracker.fillAndSend(sData)

        // navigation
        val storeId = CouponUtils.storeId(store)
        val dl = ActionGlobalStoreResolverFragmentSource(storeId, "explore_page")
        fragment.findNavController().navigateSafe(dl)
    }
}
