/*
 * Click callback that opens the chosen product in another instance of the product screen, passing
 * its id with fixed default arguments and navigating through navigateSafely.
 */
package app.product

import androidx.navigation.fragment.findNavController
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.ui.product.ProductFragment
import navigation.navigateSafely

/**
 * Opens the selected product in a new product screen.
 */
class ProductSelectLambda(
    private val fragment: ProductFragment
) : Function1<Product, Unit> {

    override fun invoke(product: Product) {
        val productId = product.productId

        val direction = ActionProductFragmentSelf(productId, 0, false, null, 0)
        fragment.findNavController().navigateSafely(direction)
    }
}
