package products

import android.os.Bundle
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.StoreItem
import support.AppTest
import support.open
import support.startMain
import support.waitFor

/** Job 17: typing in the search bar lists the autocomplete store hits; submitting opens the results. */
@RunWith(RobolectricTestRunner::class)
class SearchEntryTest : AppTest() {
    @Test
    fun typedQuerySuggestsStoresAndSubmitOpensResults() {
        val main = startMain()
        val search = main.open(R.id.global_search_fragment, Bundle()) as GlobalSearchFragment
        search.binding.searchBar.setText("acme")
        // The typed query is debounced: let the main looper's clock pass it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val stores = waitFor { search.searchAdapter.items.filterIsInstance<StoreItem>().takeIf { it.size == 1 } }
        assertEquals(listOf("s1"), stores?.map { it.storeId })
        search.submitSearch("jacket", SDataSearchSource.SEARCH_BAR)
        waitFor { main.exploreNavController.currentDestination?.id?.takeIf { it != R.id.global_search_fragment } }
        assertTrue(main.exploreNavController.currentDestination?.id in setOf(R.id.global_search_results_fragment, R.id.product_search_fragment))
    }
}
