/*
 * Alert severities; each one picks a background color and a text color.
 */
package app.ui.click

enum class AlertType {
    DANGER,
    IMPORTANT,
    INFO,
    SUCCESS
}
