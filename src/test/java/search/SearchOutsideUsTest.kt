package search

import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import app.repository.LocalUserPreferencesRepository
import app.repository.LocalUserPreferencesRepository.Country
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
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
        waitFor { countries.observeEnabled().value?.takeIf { !it } }!!
        main.openSearch().binding.searchBar.submit("cobalt")
        val results = waitFor { main.findNavHostFragment()!!.childFragmentManager.primaryNavigationFragment as? GlobalSearchResultsFragment }!!
        val items = waitFor { (results.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("s3-p4", "s3-p5"), items.take(2).map { (it as ProductTileViewModel).model.productId })
    }
}
