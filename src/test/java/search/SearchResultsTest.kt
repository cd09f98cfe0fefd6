/*
 * Drives a query through the explore search bar into the results fragment and checks its rows and
 * count, and separately serializes a SearchResultsQuery to check how a null demographic is
 * marshalled.
 */
package search

import app.adapter.DelegateAdapter
import app.graphql3.SearchResultsQuery
import app.productTile.ProductTileViewModel
import app.search.Demographic
import app.search.SearchMetaInput
import com.apollographql.apollo.api.Input
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import feedback.FeedbackButtonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppTest
import support.openSearch
import support.shown
import support.startMain
import support.submit
import support.waitFor

/** Job 18: a query submitted from the explore tab's search bar: its results list the matching products first (ObserverWrapper kind 11), then the feedback button. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : AppTest() {
    @Test
    fun resultsListTheMatchingProducts() {
        val main = startMain()
        main.openSearch().binding.searchBar.submit("cobalt")
        val results = main.shown<GlobalSearchResultsFragment>()
        val items = waitFor { (results.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("s3-p4", "s3-p5"), items.take(2).map { (it as ProductTileViewModel).model.productId })
        // resultCount must be 2, the same as the two product tiles read above.
        assertEquals(2, results.resultCount)
        // The last row must be the feedback button, whatever rows lie between it and the tiles.
        assert(items.last() is FeedbackButtonViewModel)
    }

    @Test
    fun demographicsWithANullEntryAreSent() {
        // The demographics list holds WOMEN and a null; the test checks that the null is kept as a
        // JSON null and not dropped.
        val meta = SearchMetaInput(demographics = Input.optional(listOf(Demographic.WOMEN, null)))
        // variables().marshal() turns the query's variables into the JSON string that the
        // assertion searches.
        val json = SearchResultsQuery("cobalt", "US", Input.optional(meta)).variables().marshal()
        // The JSON itself is the failure message, so a failed run shows what was actually
        // marshalled.
        assertTrue(json, json.contains("\"demographics\":[\"WOMEN\",null]"))
    }
}
