/*
 * Navigation directions to the store resolver destination, putting the store id and the nullable
 * source into the bundle under storeId and source.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalStoreResolverFragment(
  public val storeId: String,
  public val source: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_store_resolver_fragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("storeId", this.storeId)
      result.putString("source", this.source)
      return result
    }

}
