/*
 * Navigation directions to a product collection: the collection id and the recommended-collection
 * flag go into the bundle under keys matching the field names.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalToProductCollection(
  public val collectionId: String,
  public val isRecommendedCollection: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_product_collection

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("collectionId", this.collectionId)
      result.putBoolean("isRecommendedCollection", this.isRecommendedCollection)
      return result
    }

}
