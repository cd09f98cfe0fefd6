/*
 * A do-nothing callback, used as the default onDismiss.
 */
package app.lanvirio

internal object EmptyDismissAction : () -> Unit {
    override fun invoke() { }
}
