/*
 * Navigation directions for the global product action: the navigation library reads actionId and
 * arguments, so each constructor field is copied into a fresh Bundle under a key named after the
 * field.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalProductFragment(
  public val productId: String,
  public val quantity: Int,
  public val displayVariantSelector: Boolean,
  public val sourceSearchTerm: String?,
  public val sourceSearchPosition: Int,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_product_fragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("productId", this.productId)
      result.putInt("quantity", this.quantity)
      result.putBoolean("displayVariantSelector", this.displayVariantSelector)
      // A null search term is still written, so the sourceSearchTerm key is present with a null
      // value.
      result.putString("sourceSearchTerm", this.sourceSearchTerm)
      result.putInt("sourceSearchPosition", this.sourceSearchPosition)
      return result
    }

}
