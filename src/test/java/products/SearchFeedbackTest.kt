package products

import android.view.View
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import feedback.FeedbackButtonView
import feedback.FeedbackButtonViewModel
import analytics.SdataTracker
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiStubServer
import support.AppTest
import support.all
import support.openSearch
import support.shown
import support.startMain
import support.submit
import support.waitFor

/** Job 19: the feedback form (opened from the search results' feedback button): its submit sends the chosen reason as a FeedbackInterceptInteraction event. */
@RunWith(RobolectricTestRunner::class)
class SearchFeedbackTest : AppTest() {
    @Test
    fun submitSendsTheReason() {
        val main = startMain()
        // Explore's search -> "cobalt" -> the results' feedback button (last row) -> the form's "no store" option.
        main.openSearch().binding.searchBar.submit("cobalt")
        val list = main.shown<GlobalSearchResultsFragment>().binding.recyclerView
        waitFor { (list.adapter as DelegateAdapter).items.last() as FeedbackButtonViewModel }!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.all().filterIsInstance<FeedbackButtonView>().first() }!!.findViewById<View>(R.id.feedback_button)!!.performClick()
        val form = main.shown<FeedbackInterceptFragment>()
        form.requireView().findViewById<View>(R.id.feedback_option_2)!!.performClick()
        form.binding.headerBinding.root.findViewById<View>(R.id.primary_button)!!.performClick()
        val sent = waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }
                .firstOrNull { it["code"] == "app010015" && (it["form_navigation"] as? Map<*, *>)?.get("label") == "submit" }
        }
        assertEquals("no_store", ((sent?.get("form_content_array") as List<*>)[0] as Map<*, *>)["label"])
    }
}
