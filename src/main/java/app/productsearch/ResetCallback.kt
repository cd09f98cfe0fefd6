/*
 * Wraps FilterBarCallbacks directly as a no-argument click action calling onReset.
 */
package app.productsearch

class ResetCallback(val callbacks: FilterBar.FilterBarCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onReset()
    }
}
