package util

import androidx.fragment.app.FragmentActivity
import app.clicks.MultiCallbackAdapter
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks Play for a review flow once savings were found; MultiCallbackAdapter then shows ThumbsFeedbackDialog with its ReviewInfo. */
fun showReviewPrompt(activity: FragmentActivity) {
    ReviewManagerFactory.create(activity).requestReviewFlow().addOnCompleteListener { MultiCallbackAdapter(activity).onComplete(it) }
}
