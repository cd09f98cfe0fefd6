/*
 * Adapts a FilterBar into a no-argument click action that calls its callbacks' onCategoryChanged.
 */
package app.productsearch

class CategoryCallback(val filterBar: FilterBar) : () -> Unit {
    override fun invoke() {
        filterBar.callbacks!!.onCategoryChanged()
    }
}
