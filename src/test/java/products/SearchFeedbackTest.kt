package products

import android.view.View
import android.widget.TextView
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import feedback.FeedbackButtonView
import feedback.FeedbackConfirmationDialog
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
import support.drawn
import support.openSearch
import support.shown
import support.startMain
import support.submit
import support.tapOnScreen
import support.waitFor
import app.productTile.ProductTileViewModel
import com.ixdabex.honeyandroid.MainActivity
import org.junit.Assert.assertFalse

/** Job 19: the feedback form (opened from the search results' feedback button): the reason touched on screen is sent on submit as a FeedbackInterceptInteraction event. */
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
        form.requireView().tapOnScreen("I was looking for a store")
        form.binding.headerBinding.root.findViewById<View>(R.id.primary_button)!!.performClick()
        val sent = waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }
                .firstOrNull { it["code"] == "app010015" && (it["form_navigation"] as? Map<*, *>)?.get("label") == "submit" }
        }
        assertEquals("no_store", ((sent?.get("form_content_array") as List<*>)[0] as Map<*, *>)["label"])
        // Back on the results, the confirmation reads the reason as text (not on a button); its "Done", touched on screen, closes it and sends DONE.
        main.onBackPressed()
        val dialog = waitFor { main.shown<GlobalSearchResultsFragment>().childFragmentManager.fragments.filterIsInstance<FeedbackConfirmationDialog>().first() }!!
        val message = main.getString(R.string.store_search_results_search_feedback_search_find_store_dialog_description)
        drawn { dialog.requireView().all().firstOrNull { it is TextView && it.isShown && it.text.toString() == message && it.background == null } }!!
        dialog.requireView().tapOnScreen("Done")
        waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            synchronized(ApiStubServer.events) { ApiStubServer.events.map { it as Map<*, *> } }
                .firstOrNull { (it["system_feedback"] as? Map<*, *>)?.get("label") == "done" }
        }!!
        assertFalse(dialog.isAdded)
    }

    /** Explore's search -> "cobalt" -> the results' feedback button; returns the form. */
    private fun MainActivity.openForm(): FeedbackInterceptFragment {
        openSearch().binding.searchBar.submit("cobalt")
        val list = shown<GlobalSearchResultsFragment>().binding.recyclerView
        waitFor { (list.adapter as DelegateAdapter).items.last() as FeedbackButtonViewModel }!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.all().filterIsInstance<FeedbackButtonView>().first() }!!.findViewById<View>(R.id.feedback_button)!!.performClick()
        return shown()
    }

    /** Picks [option] and submits; returns the submit event the server got (the class's earlier events are dropped before and after). */
    private fun FeedbackInterceptFragment.submit(option: Int): Map<*, *>? {
        val events = ApiStubServer.events
        synchronized(events) { events.clear() }
        requireView().findViewById<View>(option)!!.performClick()
        binding.headerBinding.root.findViewById<View>(R.id.primary_button)!!.performClick()
        return waitFor {
            runBlocking { SdataTracker.instance.sDataRepository.sendEvents() }
            synchronized(events) { events.map { it as Map<*, *> } }
                .firstOrNull { it["code"] == "app010015" && (it["form_navigation"] as? Map<*, *>)?.get("label") == "submit" }
        }.also { synchronized(events) { events.clear() } }
    }

    /** The "other" option sends the comment typed in its own field. */
    @Test
    fun otherReasonSendsItsTypedComment() {
        val form = startMain().openForm()
        form.binding.emailInput.setText("more colours")
        val content = (form.submit(R.id.feedback_option_4)?.get("form_content_array") as List<*>)[0] as Map<*, *>
        assertEquals("other" to "more colours", content["label"] to content["comment"])
    }

    /** Back on the results after sending feedback, the confirmation for its reason shows, the query no longer offers the feedback button, and the confirmation's View all leaves for explore. */
    @Test
    fun answeredQueryIsConfirmedAndNoLongerOffersFeedback() {
        val main = startMain()
        main.openForm().submit(R.id.feedback_option_2)
        main.onBackPressed()
        val results = main.shown<GlobalSearchResultsFragment>()
        val dialog = waitFor { results.childFragmentManager.fragments.filterIsInstance<FeedbackConfirmationDialog>().first() }!!
        assertEquals(main.getString(R.string.store_search_results_search_feedback_search_find_store_dialog_description), dialog.subtitle)
        val items = waitFor { (results.binding.recyclerView.adapter as DelegateAdapter).items.takeIf { it.isNotEmpty() } }!!
        assert(items.first() is ProductTileViewModel)
        assertFalse(items.any { it is FeedbackButtonViewModel })
        // The confirmation's "View all", touched where it shows, leaves the results for the explore tab.
        dialog.requireView().tapOnScreen("View all")
        main.shown<com.ixdabex.honeyandroid.ui.explore.ExploreV2Fragment>()
    }
}
