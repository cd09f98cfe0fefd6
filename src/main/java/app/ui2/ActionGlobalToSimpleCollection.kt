/*
 * Navigation directions to a simple collection, whose only argument is the collection id, stored
 * under collectionId.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalToSimpleCollection(
  public val collectionId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_simple_collection

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("collectionId", this.collectionId)
      return result
    }

}
