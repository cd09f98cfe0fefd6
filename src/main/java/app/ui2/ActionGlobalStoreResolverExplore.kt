/*
 * Navigation directions to the store resolver destination with the source fixed to explore_page,
 * so callers pass only the store id.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalStoreResolverExplore(
  public val storeId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_store_resolver_fragment

  /**
   * Declared in the body rather than the constructor, so the generated equals and copy ignore it.
   */
  public val source: String? = "explore_page"

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("storeId", this.storeId)
      result.putString("source", this.source)
      return result
    }

  /**
   * Mixes source into the hash, which the generated data-class code would leave out; since source
   * never changes, equal storeIds still give equal hashes.
   */
  public override fun hashCode(): Int = storeId.hashCode() * 31 + (source?.hashCode() ?: 0)

  public override fun toString(): String = "ActionGlobalStoreResolverFragment(storeId=$storeId, source=$source)"

}
