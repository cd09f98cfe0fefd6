/*
 * Adapts a FilterBar into a no-argument click action that calls its callbacks' onColorChanged.
 */
package app.productsearch

class ColorCallback(val filterBar: FilterBar) : () -> Unit {
    override fun invoke() {
        filterBar.callbacks!!.onColorChanged()
    }
}
