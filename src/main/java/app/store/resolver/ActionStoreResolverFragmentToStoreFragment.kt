/*
 * Navigation action from the store resolver to the store screen. Each read of arguments builds a
 * new Bundle with storeId, query and source, and the last two may be null.
 */
package app.store.resolver

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionStoreResolverFragmentToStoreFragment(
  val storeId: String,
  val query: String?,
  val source: String?
) : NavDirections {
  override val actionId: Int get() = R.id.action_store_resolver_fragment_to_store_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("storeId", this.storeId)
    result.putString("query", this.query)
    result.putString("source", this.source)
    return result
  }
}
