package app.util

import app.model.hasOffer
import com.ixdabex.honeyandroid.api.honey.model.Product

/** Product checks that the product screen's observers call. */
object ViewUtils {
    /** An exclusive offer is one the product carries that has not ended yet. */
    @JvmStatic
    fun hasExclusiveOffer(product: Product): Boolean = product.hasOffer()
}
