/*
 * Store resolver directions that bundle storeId and a nullable source, with the same action id and
 * keys as ActionGlobalStoreResolverFragment.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalStoreResolverFragmentSource(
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

  /**
   * Prints the ActionGlobalStoreResolverFragment name, so log lines match that class's format.
   */
  public override fun toString(): String = "ActionGlobalStoreResolverFragment(storeId=$storeId, source=$source)"

}
