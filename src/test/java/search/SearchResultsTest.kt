package search

import androidx.core.os.bundleOf
import app.adapter.DelegateAdapter
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import feedback.FeedbackButtonViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.open
import support.startMain
import support.waitFor

/** Job 18: search results list the matching products first (ObserverWrapper kind 11), then the feedback button. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : AppTest() {
    @Test
    fun resultsListTheMatchingProducts() {
        val main = startMain()
        val results = main.open(R.id.global_search_results_fragment, bundleOf("query" to "cobalt")) as GlobalSearchResultsFragment
        val items = waitFor(200) { (results.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("p4", "p5"), items.take(2).map { (it as ProductTileViewModel).model.productId })
        assertEquals(2, results.resultCount)
        assert(items.last() is FeedbackButtonViewModel)
    }
}
