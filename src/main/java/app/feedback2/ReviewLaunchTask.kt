/*
 * Launches the in-app review flow for the stored ReviewInfo with a ReviewManager created from the
 * fragment's activity; requireActivity throws if the dialog is not attached.
 */
package app.feedback2

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Task for launching in-app review
 */
class ReviewLaunchTask(
    private val fragment: ThumbsFeedbackDialog,
    private val reviewInfo: ReviewInfo
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        ReviewManagerFactory.create(activity).launchReviewFlow(activity, reviewInfo)
    }
}
