/*
 * Sets the stored country to the United Kingdom by adding it to the local preferences, waits until
 * the observed enabled flag reads false, and only then opens search from the main activity. One
 * test submits a query and reads the first product tiles from the results fragment, reached
 * through the nav host's primary navigation fragment. The other leaves the bar empty and checks
 * that the suggestion list holds store items but no SearchResultItem rows.
 */
package search

import android.os.Looper
import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import app.search3.SearchResultItem
import app.repository.LocalUserPreferencesRepository
import app.repository.LocalUserPreferencesRepository.Country
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.StoreItem
import support.AppTest
import support.openSearch
import support.startMain
import support.submit
import support.waitFor

/** Jobs 17/18 outside the US: a query submitted from the explore tab's search bar takes the stores-search action and shows the search results. */
@RunWith(RobolectricTestRunner::class)
class SearchOutsideUsTest : AppTest() {
    @Test
    fun submitOutsideUsShowsResults() {
        val main = startMain()
        val countries = GlobalContext.get().get<LocalUserPreferencesRepository>()
        countries.addHistoryItem(Country.UNITED_KINGDOM)
        // The flag must read false before search opens, so the search screen is built with the
        // non-US setting rather than racing the preference write.
        waitFor { countries.observeEnabled().value?.takeIf { !it } }!!
        main.openSearch().binding.searchBar.submit("cobalt")
        // The results are found through the nav host rather than a helper, waiting until its
        // primary fragment is a GlobalSearchResultsFragment.
        val results = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? GlobalSearchResultsFragment }!!
        val items = waitFor { (results.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        // Only the first two rows are cast to ProductTileViewModel; rows after them may be of
        // other kinds.
        assertEquals(listOf("s3-p4", "s3-p5"), items.take(2).map { (it as ProductTileViewModel).model.productId })
    }

    @Test
    fun emptyBarOutsideUsListsOnlyTrendingStores() {
        val main = startMain()
        val countries = GlobalContext.get().get<LocalUserPreferencesRepository>()
        countries.addHistoryItem(Country.UNITED_KINGDOM)
        waitFor { countries.observeEnabled().value?.takeIf { !it } }!!
        val search = main.openSearch()
        // Stores showing up means the trending list has loaded before the check that no product
        // follows them.
        waitFor { search.searchAdapter.items.takeIf { l -> l.any { it is StoreItem } } }!!
        // Without product search the trending list stays the stores alone: no trending product follows them.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // SearchResultItem rows would be the trending products; none may appear even after the
        // main looper has been drained.
        assertEquals(emptyList<SearchResultItem>(), search.searchAdapter.items.filterIsInstance<SearchResultItem>())
        assertTrue(search.searchAdapter.items.any { it is StoreItem })
    }
}
