/*
 * Lists the decorations that applyText turns into TextView paint flags.
 */
package app.ui.common2

enum class TextDecoration {
    UNDERLINE,
    STRIKE_THRU
}
