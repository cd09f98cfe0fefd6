package util

import androidx.fragment.app.FragmentActivity
import app.feedback2.ThumbsFeedbackDialog

/** Asks for feedback once savings were found; a thumbs-up leads on to the Play review flow. */
fun showReviewPrompt(activity: FragmentActivity) {
    ThumbsFeedbackDialog().show(activity.supportFragmentManager, "thumbs_feedback")
}
