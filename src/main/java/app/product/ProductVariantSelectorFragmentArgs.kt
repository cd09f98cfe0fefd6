/*
 * Carries the product variant selector's navigation arguments: a required product ID and two
 * flags. fromBundle reads them from a Bundle and fails fast when the ID is missing or null. Each
 * flag defaults to false when absent. equals, hashCode and toString all cover the same three
 * values.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavArgs

class ProductVariantSelectorFragmentArgs(
    public val productId: String,
    public val showOffers: Boolean,
    public val goldEnabled: Boolean,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductVariantSelectorFragmentArgs

        if (this.productId != other.productId) return false
        if (this.showOffers != other.showOffers) return false
        if (this.goldEnabled != other.goldEnabled) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = productId.hashCode()
        // Each step multiplies by 31 and adds 1 for true, e.g. showOffers true and goldEnabled
        // false give 31 * (31 * productId.hashCode() + 1).
        result = 31 * result + (if (showOffers) 1 else 0)
        result = 31 * result + (if (goldEnabled) 1 else 0)
        return result
    }

    public override fun toString(): String {
        return "ProductVariantSelectorFragmentArgs(productId=$productId, showOffers=$showOffers, goldEnabled=$goldEnabled)"
    }

    public companion object {
        @JvmStatic
        @Suppress("BooleanPropertyNaming")
        public fun fromBundle(bundle: Bundle): ProductVariantSelectorFragmentArgs {
            // Sets this class's loader on the bundle before any read, since reads may unparcel its
            // contents.
            bundle.setClassLoader(ProductVariantSelectorFragmentArgs::class.java.classLoader)
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // A key that is present with a null value is rejected just like a missing key,
                // each with its own message.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __showOffers : Boolean
            if (bundle.containsKey("showOffers")) {
                __showOffers = bundle.getBoolean("showOffers")
            } else {
                __showOffers = false
            }
            val __goldEnabled : Boolean
            if (bundle.containsKey("goldEnabled")) {
                __goldEnabled = bundle.getBoolean("goldEnabled")
            } else {
                __goldEnabled = false
            }
            return ProductVariantSelectorFragmentArgs(__productId, __showOffers, __goldEnabled)
        }
    }
}
