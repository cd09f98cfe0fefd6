/*
 * Rebuilds navigation arguments for the BelriTro screen from a Bundle. The companion's fromBundle
 * reads three optional keys and returns them as the data class's immutable fields. Any absent key
 * is left null.
 */
package belritro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixdabex.honeyandroid.sdata.SdataProduct
import java.io.Serializable

data class BelriTroFragmentArgs(
    @JvmField
    val searchQuery: String? = null,
    @JvmField
    val searchSource: String? = null,
    @JvmField
    val product: SdataProduct? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelriTroFragmentArgs {
            // Sets the Bundle's class loader so the stored product object can be unmarshalled with
            // this app's classes.
            bundle.setClassLoader(BelriTroFragmentArgs::class.java.classLoader)
            val __searchQuery : String?
            if (bundle.containsKey("searchQuery")) {
                __searchQuery = bundle.getString("searchQuery")
            } else {
                __searchQuery = null
            }
            val __searchSource : String?
            if (bundle.containsKey("searchSource")) {
                __searchSource = bundle.getString("searchSource")
            } else {
                __searchSource = null
            }
            var __product : SdataProduct? = null
            if (bundle.containsKey("product")) {
                // The test is on the class itself, so it gives the same result on every call; the
                // exception fires only if SdataProduct is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(SdataProduct::class.java) ||
                    Serializable::class.java.isAssignableFrom(SdataProduct::class.java)) {
                    __product = bundle.get("product") as SdataProduct?
                } else {
                    throw  UnsupportedOperationException(SdataProduct::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return BelriTroFragmentArgs(__searchQuery, __searchSource, __product)
        }
    }
}
