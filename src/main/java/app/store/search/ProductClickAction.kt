/*
 * Holds a product and its list position so a no-argument callback can forward both to
 * onProductClick.
 */
package app.store.search

import com.ixdabex.honeyandroid.api.honey.model.Product

class ProductClickAction(
    val onProductClick: (Product, Int) -> Unit,
    val product: Product,
    val position: Int
) : Function0<Unit> {
    override fun invoke() {
        onProductClick.invoke(product, position)
    }

}
