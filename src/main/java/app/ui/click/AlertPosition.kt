/*
 * Where an alert is placed: top edge, just below the toolbar, or bottom.
 */
package app.ui.click

enum class AlertPosition {
    TOP,
    BELOW_TOOLBAR,
    BOTTOM
}
