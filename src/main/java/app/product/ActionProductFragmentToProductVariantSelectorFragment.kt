/*
 * Describes the navigation action from the product screen to the variant selector, carrying the
 * product id and the showOffers and goldEnabled flags; arguments builds a new Bundle with those
 * three values on each read.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionProductFragmentToProductVariantSelectorFragment(
    val productId: String,
    val showOffers: Boolean,
    val goldEnabled: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_product_fragment_to_product_variant_selector_fragment
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("productId", this@ActionProductFragmentToProductVariantSelectorFragment.productId)
                putBoolean("showOffers", this@ActionProductFragmentToProductVariantSelectorFragment.showOffers)
                putBoolean("goldEnabled", this@ActionProductFragmentToProductVariantSelectorFragment.goldEnabled)
            }
        }
}
