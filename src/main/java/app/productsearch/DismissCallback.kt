/*
 * Adapts a FilterBar into a no-argument click action that calls its callbacks' onDismiss.
 */
package app.productsearch

class DismissCallback(val filterBar: FilterBar) : () -> Unit {
    override fun invoke() {
        filterBar.callbacks!!.onDismiss()
    }
}
