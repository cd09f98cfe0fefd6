package products

import com.ixdabex.honeyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.StoreItem
import support.AppTest
import support.openSearch
import support.startMain
import support.submit
import support.waitFor

/** Job 17: the explore tab's search button opens the search bar; typing in it lists the autocomplete store hits; Enter opens the results. */
@RunWith(RobolectricTestRunner::class)
class SearchEntryTest : AppTest() {
    @Test
    fun typedQuerySuggestsStoresAndSubmitOpensResults() {
        val main = startMain()
        val search = main.openSearch()
        search.binding.searchBar.setText("acme")
        // The typed query is debounced: let the main looper's clock pass it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val stores = waitFor { search.searchAdapter.items.filterIsInstance<StoreItem>().takeIf { it.size == 1 } }
        assertEquals(listOf("s1"), stores?.map { it.storeId })
        search.binding.searchBar.submit("jacket")
        waitFor { main.exploreNavController.currentDestination?.id?.takeIf { it != R.id.global_search_fragment } }
        assertTrue(main.exploreNavController.currentDestination?.id in setOf(R.id.global_search_results_fragment, R.id.product_search_fragment))
    }
}
