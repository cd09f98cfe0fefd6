/*
 * Describes a navigation action that reopens the product screen from itself. It packs a product
 * id, quantity, variant-selector flag and optional search origin into a Bundle, using the same
 * keys that ProductFragmentArgs.fromBundle reads back.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionProductFragmentSelf(
    val productId: String,
    val quantity: Int,
    val displayVariantSelector: Boolean,
    val sourceSearchTerm: String?,
    val sourceSearchPosition: Int
) : NavDirections {
    override val actionId: Int = R.id.action_product_fragment_self
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments, so changes to one returned Bundle
            // do not affect this action.
            return Bundle().apply {
                putString("productId", this@ActionProductFragmentSelf.productId)
                putInt("quantity", this@ActionProductFragmentSelf.quantity)
                putBoolean("displayVariantSelector", this@ActionProductFragmentSelf.displayVariantSelector)
                putString("sourceSearchTerm", this@ActionProductFragmentSelf.sourceSearchTerm)
                putInt("sourceSearchPosition", this@ActionProductFragmentSelf.sourceSearchPosition)
            }
        }
}
