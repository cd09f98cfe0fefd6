/*
 * Navigation directions to the store directory, passing the page to select; with no argument the
 * default TRENDING is still written into the bundle.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

public data class ActionGlobalToStoreDirectory(
  public val selectedDirectoryPage: String = "TRENDING",
) : NavDirections {
  public override val actionId: Int = R.id.action_global_to_store_directory

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("selectedDirectoryPage", this.selectedDirectoryPage)
      return result
    }

}
