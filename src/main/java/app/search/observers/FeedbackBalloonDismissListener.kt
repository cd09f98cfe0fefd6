/*
 * Click handler for the feedback tooltip balloon: notifies the shared view model, then dismisses
 * any balloon that is shown.
 */
package app.search.observers

import android.view.View

class FeedbackBalloonDismissListener(
    private val feedbackController: FeedbackDialogLauncher,
) : (View) -> Unit {
    override fun invoke(view: View) {
        feedbackController.feedbackSharedViewModel.onToolTipClick()
        feedbackController.feedbackBalloon?.dismiss()
    }
}
