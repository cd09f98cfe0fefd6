/*
 * Adapts a FilterBar into a no-argument click action that calls its callbacks' onBrandChanged.
 */
package app.productsearch

class BrandCallback(val filterBar: FilterBar) : () -> Unit {
    override fun invoke() {
        filterBar.callbacks!!.onBrandChanged()
    }
}
