/*
 * Opens the variant selector from the product screen. It builds the navigation action from the
 * given product id, the offers flag and the view model's double-gold state, then navigates with
 * the fragment's NavController.
 */
package app.product

import com.ixdabex.honeyandroid.ui.product.ProductFragment
import androidx.navigation.fragment.findNavController

class StartVariantFragmentCoroutine(
    private val fragment: ProductFragment,
    private val productId: String,
    private val showOffers: Boolean,
) {

    /**
     * Invokes the variants fragment navigation coroutine.
     */
    suspend operator fun invoke() {
        fragment.run {
            ActionProductFragmentToProductVariantSelectorFragment(
                productId = productId,
                showOffers = showOffers,
                goldEnabled = viewModel.isDoubleGoldActive()
            ).also {
                fragment.findNavController().navigate(it)
            }
        }
    }

}
