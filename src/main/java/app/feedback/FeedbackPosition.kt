/*
 * Enumerates three placements for feedback: top, below the toolbar, or bottom.
 */
package app.feedback

enum class FeedbackPosition {
    TOP, BELOW_TOOLBAR, BOTTOM
}
