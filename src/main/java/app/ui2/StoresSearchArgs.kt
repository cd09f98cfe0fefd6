/*
 * Describes the global action to the stores search screen, carrying a query and a flag that is
 * always true.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class StoresSearchArgs(val query: String) : NavDirections {

  /**
   * Declared outside the constructor, so a data class's generated members would leave it out. The
   * hand-written equals and hashCode below include it.
   */
  val isGlobalSearch: Boolean = true

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("query", this@StoresSearchArgs.query)
      putBoolean("isGlobalSearch", this@StoresSearchArgs.isGlobalSearch)
    }

  override val actionId: Int
    get() = R.id.action_global_stores_search_fragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoresSearchArgs) return false
    if (query != other.query) return false
    if (isGlobalSearch != other.isGlobalSearch) return false
    return true
  }

  override fun hashCode(): Int {
    var result = query.hashCode()
    // A true flag adds 1, so the hash is 31 times the query's hash plus 1.
    result = 31 * result + (if (isGlobalSearch) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ActionGlobalStoresSearchFragment(query=$query, isGlobalSearch=$isGlobalSearch)"
  }
}
