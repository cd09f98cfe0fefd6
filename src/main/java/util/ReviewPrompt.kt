package util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.clicks.MultiCallbackAdapter
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** Play's review client; a test may hand in the library's own FakeReviewManager (Robolectric has no Play Store). */
var reviewManager: (Context) -> ReviewManager = ReviewManagerFactory::create

/** Asks Play for a review flow once savings were found; MultiCallbackAdapter then shows ThumbsFeedbackDialog with its ReviewInfo. */
fun showReviewPrompt(activity: FragmentActivity) {
    reviewManager(activity).requestReviewFlow().addOnCompleteListener { MultiCallbackAdapter(activity).onComplete(it) }
}
