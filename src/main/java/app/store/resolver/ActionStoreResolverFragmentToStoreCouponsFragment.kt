/*
 * Navigation action from the store resolver to the store coupons screen that passes a required
 * storeId and an optional title under keys named after the properties.
 */
package app.store.resolver

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ActionStoreResolverFragmentToStoreCouponsFragment(
  val storeId: String,
  val title: String?
) : NavDirections {
  override val actionId: Int get() = R.id.action_store_resolver_fragment_to_store_coupons_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("storeId", this.storeId)
    result.putString("title", this.title)
    return result
  }
}
