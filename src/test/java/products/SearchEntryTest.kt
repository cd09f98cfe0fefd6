package products

import com.ixdabex.honeyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.StoreItem
import support.AppTest
import support.openSearch
import support.startMain
import support.submit
import support.waitFor
import org.robolectric.Shadows.shadowOf
import support.all
import support.shown
import support.signedIn
import app.adapter.DelegateAdapter
import app.repository.UserRepository
import app.search.header.IntIdListItem
import app.search.header.SearchHeaderView
import app.search.observers.CollectionHeaderViewModel
import app.search3.SearchProductItemView
import app.search3.SearchResultItem
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import org.koin.core.context.GlobalContext
import search.message.SearchMessageItem
import search.message.SearchMessageItemView
import stubs.server.Data

/** Job 17: the explore tab's search button opens the search bar; typing in it lists the autocomplete store hits; Enter opens the results. */
@RunWith(RobolectricTestRunner::class)
class SearchEntryTest : AppTest() {
    @Before
    fun freshServer() = Data.reset()

    /** Types [query] into the search bar and lets the main looper's clock pass the debounce of typed queries. */
    private fun GlobalSearchFragment.type(query: String) {
        binding.searchBar.setText(query)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test
    fun typedQuerySuggestsStoresAndSubmitOpensResults() {
        val main = startMain()
        val search = main.openSearch()
        search.type("acme")
        val stores = waitFor { search.searchAdapter.items.filterIsInstance<StoreItem>().takeIf { it.size == 1 } }
        assertEquals(listOf("s1"), stores?.map { it.storeId })
        search.binding.searchBar.submit("jacket")
        waitFor { main.exploreNavController.currentDestination?.id?.takeIf { it != R.id.global_search_fragment } }
        assertTrue(main.exploreNavController.currentDestination?.id in setOf(R.id.global_search_results_fragment, R.id.product_search_fragment))
    }

    /** A signed-in user's empty search bar lists the recent searches (the one just made) under their header, then the trending ones; a recent search's delete button takes it off. */
    @Test
    fun emptyBarListsRecentThenTrendingSearches() {
        val users = GlobalContext.get().get<UserRepository>()
        users.setUserId(Data.USER_ID)
        val main = startMain().signedIn()
        main.openSearch().binding.searchBar.submit("charger")
        main.shown<GlobalSearchResultsFragment>()
        main.onBackPressed()
        val search = main.shown<GlobalSearchFragment>()
        // The bar shows the last query again once its bindings run; the user then clears it.
        search.binding.executePendingBindings()
        search.binding.searchBar.setText("")
        val items = waitFor { search.searchAdapter.items.takeIf { (it.getOrNull(1) as? SearchResultItem)?.label == "charger" } }!!
        assertTrue(items[0] is IntIdListItem && items[2] is IntIdListItem)
        // The header rows show their words.
        assertEquals(listOf("Recent searches", "Trending"), waitFor { search.binding.searchRecyclerView.all().filterIsInstance<SearchHeaderView>().map { it.binding.titleText.text.toString() }.toList().takeIf { it.size == 2 } })
        // Trending products come by price drop, then the stores.
        assertEquals("Noise Cancelling Headphones", (items[3] as SearchResultItem).label)
        assertTrue(items.last() is StoreItem)
        // The recent search's delete button takes it off the list.
        waitFor { search.binding.searchRecyclerView.all().filterIsInstance<SearchProductItemView>().first { it.viewModel?.label == "charger" } }!!.binding.actionButton.performClick()
        assertEquals(true, waitFor { search.viewModel.searchRepository.getRecentSearches().value?.none { it.label == "charger" }?.takeIf { it } })
    }

    /** A signed-in user's tapped store hit is kept among the recent searches under that store's id (its recent row opens that store). */
    @Test
    fun tappedStoreIsRecentUnderItsOwnId() {
        GlobalContext.get().get<UserRepository>().setUserId(Data.USER_ID)
        val main = startMain().signedIn()
        val search = main.openSearch()
        search.type("acme")
        val store = waitFor { search.searchAdapter.items.filterIsInstance<StoreItem>().single() }!!
        store.onClick!!.invoke(store)
        val recent = waitFor { search.viewModel.searchRepository.getRecentSearches().value!!.single { it.label == "Acme Outfitters" } }!!
        assertEquals("s1", recent.storeId)
    }

    /** Enter on a blank query submits nothing: the search screen stays. */
    @Test
    fun blankQueryIsNotSubmitted() {
        val main = startMain()
        main.openSearch().binding.searchBar.submit("   ")
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(R.id.global_search_fragment, main.exploreNavController.currentDestination?.id)
    }

    /** A query without suggestions offers "Search for …"; tapping it searches, and a search without results shows the not-found row, with no action while no filter is set. */
    @Test
    fun queryWithoutSuggestionsSearchesAndFindsNothing() {
        val main = startMain()
        val search = main.openSearch()
        search.type("zzyzx")
        val message = waitFor { search.searchAdapter.items.single() as SearchMessageItem }!!
        assertEquals("zzyzx", message.item.param1)
        waitFor { search.binding.searchRecyclerView.all().filterIsInstance<SearchMessageItemView>().first() }!!.binding.frameLayout.performClick()
        val results = main.shown<GlobalSearchResultsFragment>()
        assertEquals("zzyzx", results.searchQuery)
        val row = waitFor { (results.binding.recyclerView.adapter as DelegateAdapter).items.first() as CollectionHeaderViewModel }!!
        assertEquals(false, row.hasAction.value)
        assertEquals(android.view.View.GONE, results.binding.filterToolbar.visibility)
    }

    /** A typed store address (a URL) opens its store (s1) in the in-app browser, and the bar's query is cleared. */
    @Test
    fun typedStoreAddressOpensItsStoreInTheBrowser() {
        val main = startMain()
        val search = main.openSearch()
        search.binding.searchBar.setText("https://s1.shop.example/sale")
        val started = ArrayList<android.content.Intent>()
        waitFor { shadowOf(main).nextStartedActivity?.let { started += it }?.takeIf { started.last().hasExtra("store_id") } }
        assertEquals("s1", started.last().getStringExtra("store_id"))
        assertEquals("", search.viewModel.service.queryState.value)
    }
}
