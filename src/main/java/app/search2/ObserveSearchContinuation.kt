/*
 * Connects the global search fragment to the search service's event flows. Product clicks and
 * clear requests resubmit a search. Store clicks record a recent search and open the store
 * resolver. URL results open the in-app browser and send a page-view event. Every handler hides
 * the keyboard before acting.
 */
package app.search2

import analytics.SdataTracker
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cashback.SearchStoreUrlResults
import app.search.observers.SearchResultType as SearchResultType2
import app.search3.SearchResultItem
import app.ui2.ActionGlobalStoreResolverFragmentSource
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.sdata.events.SearchResultPageView
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger2
import search.StoreItem
import tracking.AnalyticsTracker
import navigation.navigateSafely

/**
 * Each launch starts its own collector in the receiver scope, so the four handlers run
 * concurrently and all stop when that scope is cancelled.
 */
internal fun CoroutineScope.observeSearch(fragment: GlobalSearchFragment) {
    val viewModel = fragment.viewModel

    launch {
        // The clicked label becomes the new query, and the item's sdata type becomes its source.
        viewModel.service.productClickFlow.collect { click: SearchResultItem ->
            AnalyticsTracker.hideKeyboard(fragment)
            fragment.submitSearch(query = click.label, source = click.sdataType)
        }
    }

    launch {
        viewModel.service.storeClickFlow.collect { click: StoreItem ->
            AnalyticsTracker.hideKeyboard(fragment)
            val storeName = click.label
            val storeId = click.storeId

            // The recent-search write runs in a separate coroutine on the view lifecycle scope, so
            // the navigation below does not wait for it. When no value is present the write is
            // skipped, but navigation still happens.
            val userId = viewModel.userRepository.observeEmail().value
            if (userId != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    navigateToStorefront(
                        fragment,
                        query = storeName,
                        searchSource = storeId,
                        storeId = userId,
                    )
                }
            }

            // The resolver destination receives the store id and the fixed "search_bar" source.
            val request = ActionGlobalStoreResolverFragmentSource(storeId, "search_bar")
            fragment.findNavController().navigateSafely(request)
        }
    }

    launch {
        viewModel.service.uiState.collect { state: SearchStoreUrlResults? ->
            if (state != null) {
                AnalyticsTracker.hideKeyboard(fragment)
                val url = state.url
                val storeId = state.storeId
                val isDoubleGoldActivated = state.isDoubleGoldActivated
                val context = fragment.context
                // The context is null when the fragment is detached. The browser is then not
                // started, but the page-view event is still sent and the query is still cleared.
                if (context != null) {
                    Logger2.info("Starting IAB")
                    HoneyInAppBrowserActivity.startBrowser(
                        context,
                        storeId,
                        url = url,
                        activatedDoubleGold = isDoubleGoldActivated,
                    )
                }

                val searchResultType = SearchResultType2.URL
                // The page view uses the URL search type, with the URL itself as the search term.
                SdataTracker.fillAndSend(
                    SearchResultPageView(
                        search_type = searchResultType.type,
                        search_term = state.url,
                    )
                )
                // The query state is cleared last, after the browser launch and the tracking.
                viewModel.service.queryState.value = ""
            }
        }
    }

    launch {
        // Each query emitted here is resubmitted as a suggested search.
        viewModel.service.clearRequestFlow.collect { query: String ->
            AnalyticsTracker.hideKeyboard(fragment)
            fragment.submitSearch(query, SDataSearchSource.SUGGESTED_SEARCH)
        }
    }
}
