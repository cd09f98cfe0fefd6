/*
 * Store directory directions with the same action id, default page and bundle contents as
 * ActionGlobalToStoreDirectory.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalToStoreDirectoryAlt(
  public val selectedDirectoryPage: String = "TRENDING",
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_store_directory

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("selectedDirectoryPage", this.selectedDirectoryPage)
      return result
    }

  /**
   * Prints the ActionGlobalToStoreDirectory name, so both classes log the same text for the same
   * page.
   */
  public override fun toString(): String = "ActionGlobalToStoreDirectory(selectedDirectoryPage=$selectedDirectoryPage)"

}
