/*
 * Navigation directions for action_global_to_shop_by_store, passing only isTabChild, which is
 * false when the caller leaves it out.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalToRalmeTo(
  public val isTabChild: Boolean = false,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_shop_by_store

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isTabChild", this.isTabChild)
      return result
    }

}
