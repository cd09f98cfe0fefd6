/*
 * Rebuilds the product screen's arguments from a Bundle, such as one made by
 * ActionProductFragmentSelf; productId must be present and non-null, while the other four values
 * fall back to defaults.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductFragmentArgs(
    val productId: String,
    val quantity: Int,
    val displayVariantSelector: Boolean,
    val sourceSearchTerm: String?,
    val sourceSearchPosition: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // The Bundle gets this class's loader before any value is read, so stored values are
            // unpacked with the app's classes.
            bundle.classLoader = ProductFragmentArgs::class.java.classLoader
            // A missing productId key and a present but null value both throw
            // IllegalArgumentException, each with its own message.
            val productId = if (bundle.containsKey("productId")) {
                bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // Absent keys default to 0, false, null and 0; a Bundle holding only productId "p1"
            // yields quantity 0, no variant selector, no search term and position 0.
            val quantity = if (bundle.containsKey("quantity")) bundle.getInt("quantity") else 0
            val displayVariantSelector = if (bundle.containsKey("displayVariantSelector")) bundle.getBoolean("displayVariantSelector") else false
            val sourceSearchTerm = if (bundle.containsKey("sourceSearchTerm")) bundle.getString("sourceSearchTerm") else null
            val sourceSearchPosition = if (bundle.containsKey("sourceSearchPosition")) bundle.getInt("sourceSearchPosition") else 0
            return ProductFragmentArgs(
                productId = productId,
                quantity = quantity,
                displayVariantSelector = displayVariantSelector,
                sourceSearchTerm = sourceSearchTerm,
                sourceSearchPosition = sourceSearchPosition
            )
        }
    }
}
