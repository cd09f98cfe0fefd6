/*
 * Enumerates four feedback severities in declaration order: DANGER, IMPORTANT, INFO and SUCCESS.
 */
package app.feedback

enum class FeedbackSeverity {
    DANGER, IMPORTANT, INFO, SUCCESS
}
