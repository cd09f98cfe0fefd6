/*
 * Adapts a FilterBar into a no-argument click action that calls its callbacks' onStoreChanged.
 */
package app.productsearch

class StoreCallback(val filterBar: FilterBar) : () -> Unit {

    override fun invoke() {
        filterBar.callbacks!!.onStoreChanged()
    }
}
