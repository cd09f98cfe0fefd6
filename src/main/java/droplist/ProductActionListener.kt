package droplist

import app.store2.ProductFragment as ProductFragment2

/**
 * A listener that can be implemented for general operations such as
 * [onProductAdded], [onProductChanged] and [onProductRemoved]
 */
interface ProductActionListener {
    /**
     * Each callback receives the product that the action applied to.
     */
    fun onProductAdded(product: ProductFragment2)
    fun onProductRemoved(product: ProductFragment2)
    fun onProductChanged(product: ProductFragment2)
}
