/*
 * Wraps FilterBarCallbacks directly as a click action calling onMainSelected.
 */
package app.productsearch

class MainCallback(val callbacks: FilterBar.FilterBarCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onMainSelected()
    }
}
