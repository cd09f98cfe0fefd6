/*
 * Sends a storefront-open-web-view analytics event for the current store search result, if there
 * is one, then collects the view model's follow-state flow and opens the in-app browser once for
 * each emission. The browser gets the store id from the fragment arguments, the short store URL
 * from the current search result, and the Boolean half of each emitted pair as the double-gold
 * flag.
 */
package app.store.search

import androidx.lifecycle.LiveData
import analytics.SdataTracker
import app.deals.mapping.CouponUtils
import app.deals.mapping.toShortStoreUrl
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.StorefrontOpenWebView
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import kotlinx.coroutines.flow.FlowCollector

class NavigateToStoreWebsiteCoroutine (private val fragment: StoreFragment){

    suspend operator fun invoke() {
        fragment.viewModel.storeSearchResults.value?.let {
            val storeEventData = SdataEvent.SdataStore(CouponUtils.getStoreId(it))
            SdataTracker.fillAndSend(StorefrontOpenWebView(storeEventData))
        }

        // collect suspends until the flow completes; when followState is null, no browser opens at
        // all.
        fragment.viewModel.followState?.collect(InAppBrowserFlowCollector(fragment))
    }

    private class InAppBrowserFlowCollector(private val fragment: StoreFragment): FlowCollector<Pair<LiveData<*>, Boolean>> {
        override suspend fun emit(value: Pair<LiveData<*>, Boolean>) {
            val (_, loggedIn) = value
            HoneyInAppBrowserActivity.startBrowser(
                fragment.requireContext(),
                fragment.args.storeId,
                url = fragment.viewModel.storeSearchResults.value?.toShortStoreUrl(),
                activatedDoubleGold = loggedIn
            )
        }

    }
}
