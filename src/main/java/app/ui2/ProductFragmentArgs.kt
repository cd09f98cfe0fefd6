/*
 * Describes a navigation action to the product screen. The data class holds its arguments, builds
 * a new Bundle from them on every read of arguments, and names the global action that navigation
 * follows.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

internal data class ProductFragmentArgs(
    val productId: String,
    val quantity: Int,
    val displayVariantSelector: Boolean,
    val sourceSearchTerm: String?,
    val sourceSearchPosition: Int,
) : NavDirections {

  /**
   * A null sourceSearchTerm is still written, as a null string entry under its key.
   */
  override val arguments: Bundle
    get() =
        Bundle().apply {
          putString("productId", this@ProductFragmentArgs.productId)
          putInt("quantity", this@ProductFragmentArgs.quantity)
          putBoolean("displayVariantSelector", this@ProductFragmentArgs.displayVariantSelector)
          putString("sourceSearchTerm", this@ProductFragmentArgs.sourceSearchTerm)
          putInt("sourceSearchPosition", this@ProductFragmentArgs.sourceSearchPosition)
        }

  override val actionId: Int
    get() = R.id.action_global_product_fragment

  override fun toString(): String {
    return "ActionGlobalProductFragment(productId=$productId, quantity=$quantity, " +
        "displayVariantSelector=$displayVariantSelector, sourceSearchTerm=$sourceSearchTerm, " +
        "sourceSearchPosition=$sourceSearchPosition)"
  }
}
