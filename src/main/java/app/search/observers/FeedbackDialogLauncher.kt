/*
 * Turns a feedback reason chosen in the intercept form into a reaction on the search results
 * fragment. The filter reason gets a tooltip balloon anchored under the header; every other reason
 * gets a confirmation dialog with reason-specific text. The balloon is kept in a public field so
 * FeedbackBalloonDismissListener can reach and dismiss it. After each reason is handled, the
 * shared view model's selected reason, event and pending reason are reset.
 */
package app.search.observers

import android.os.Bundle
import app.databinding.StoresBinding
import app.support.Tooltips
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import com.skydoves.balloon.Balloon
import feedback.FeedbackConfirmationDialog
import feedback.FeedbackInterceptReason
import feedback.FeedbackInterceptViewModel

class FeedbackDialogLauncher(
    private val fragment: GlobalSearchResultsFragment,
    val feedbackSharedViewModel: FeedbackInterceptViewModel,
    private val eventTracker: StoresBinding?,
) {

    /**
     * Set only when the filter tooltip is created and never cleared here, so it keeps referring to
     * the last balloon even after it is dismissed.
     */
    var feedbackBalloon: Balloon? = null

    fun showFeedbackDialog(feedbackDialogSubtitle: String?, showMoreOptionAlerts: Boolean) {
        val interaction = feedbackSharedViewModel.interaction
        // The confirmation dialog gets its subtitle, the shared view model's interaction and the
        // view-all button flag through these argument keys, and it is shown with an empty tag.
        val bundle = Bundle()
        bundle.putString("dialog_subtitle", feedbackDialogSubtitle)
        bundle.putParcelable("sdata_event", interaction)
        bundle.putBoolean("is_view_all_button_visible", showMoreOptionAlerts)
        val dialog = FeedbackConfirmationDialog()
        dialog.arguments = bundle
        dialog.show(fragment.childFragmentManager, "")
    }

    /**
     * Answers the reason sent from the intercept form as the store results do: the filter tooltip,
     * or the confirmation with the reason's text; then the reason is cleared so it is answered once.
     */
    fun onFeedbackSent(reason: FeedbackInterceptReason?) {
        // A null reason does nothing, including the null that the reset at the end of this method
        // writes into selectedReason.
        reason ?: return
        val resources = fragment.resources
        when (reason) {
            FeedbackInterceptReason.FIND_FILTER_BUTTON -> {
                val balloon = Tooltips.createBalloon(fragment.requireContext(), resources.getString(R.string.store_search_results_search_feedback_filter_button_tooltip_text))
                feedbackBalloon = balloon
                balloon.setOnBalloonClickListener(FeedbackBalloonDismissListener(this))
                // Without a binding or a header root, the balloon is still created and stored but
                // is never shown.
                eventTracker?.headerLayout?.root?.let { balloon.showAlignBottom(it) }
            }
            FeedbackInterceptReason.FIND_STORE -> showFeedbackDialog(resources.getString(R.string.store_search_results_search_feedback_search_find_store_dialog_description), true)
            FeedbackInterceptReason.IRRELEVANT_SEARCH -> showFeedbackDialog(resources.getString(R.string.store_search_results_search_feedback_search_irrelevant_dialog_description), false)
            FeedbackInterceptReason.OTHER -> showFeedbackDialog(resources.getString(R.string.store_search_results_search_feedback_other_feedback_dialog_description), false)
        }
        // The reason, the event and the pending reason are all cleared after any branch has run,
        // so the same reason is not handled a second time.
        feedbackSharedViewModel.selectedReason.value = null
        feedbackSharedViewModel.mutableEvent.value = null
        feedbackSharedViewModel.pendingReason = null
    }
}
