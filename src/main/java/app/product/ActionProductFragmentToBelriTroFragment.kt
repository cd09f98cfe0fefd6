/*
 * Builds the navigation action with id action_product_fragment_to_product_flagging_fragment,
 * carrying an optional search query, search source and product, each null by default; arguments
 * turns them into a new Bundle on each read.
 */
package app.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SdataProduct
import java.io.Serializable

data class ActionProductFragmentToBelriTroFragment(
    val searchQuery: String? = null,
    val searchSource: String? = null,
    val product: SdataProduct? = null
) : NavDirections {
    override val actionId: Int = R.id.action_product_fragment_to_product_flagging_fragment
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("searchQuery", this@ActionProductFragmentToBelriTroFragment.searchQuery)
                putString("searchSource", this@ActionProductFragmentToBelriTroFragment.searchSource)
                // The product is stored as Parcelable if SdataProduct implements Parcelable,
                // otherwise as Serializable if it implements that; if it implements neither, no
                // product key is written at all.
                if (Parcelable::class.java.isAssignableFrom(SdataProduct::class.java)) {
                    putParcelable("product", this@ActionProductFragmentToBelriTroFragment.product as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SdataProduct::class.java)) {
                    putSerializable("product", this@ActionProductFragmentToBelriTroFragment.product as Serializable?)
                }
            }
        }
}
