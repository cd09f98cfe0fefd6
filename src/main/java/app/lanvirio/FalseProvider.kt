/*
 * Callback that always returns false; it is the default onTap.
 */
package app.lanvirio

internal object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
