/*
 * Single-method listener for visibility changes, usable as a lambda.
 */
package app.checkout.observers

fun interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
