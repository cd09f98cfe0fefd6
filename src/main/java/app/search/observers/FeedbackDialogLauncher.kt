package app.search.observers

import android.os.Bundle
import app.databinding.StoresBinding
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import com.skydoves.balloon.Balloon
import feedback.FeedbackConfirmationDialog
import feedback.FeedbackInterceptViewModel

class FeedbackDialogLauncher(
    private val fragment: GlobalSearchResultsFragment,
    val feedbackSharedViewModel: FeedbackInterceptViewModel,
    private val eventTracker: StoresBinding?,
) {

    var feedbackBalloon: Balloon? = null

    /**
     * The subtitle, the current interaction and the view-all flag reach the dialog as arguments
     * under these keys. A null subtitle is stored as null.
     */
    fun showFeedbackDialog(feedbackDialogSubtitle: String?, showMoreOptionAlerts: Boolean) {
        val interaction = feedbackSharedViewModel.interaction
        val bundle = Bundle()
        bundle.putString("dialog_subtitle", feedbackDialogSubtitle)
        bundle.putParcelable("sdata_event", interaction)
        bundle.putBoolean("is_view_all_button_visible", showMoreOptionAlerts)
        val dialog = FeedbackConfirmationDialog()
        dialog.arguments = bundle
        dialog.show(fragment.childFragmentManager, "")
    }
}
