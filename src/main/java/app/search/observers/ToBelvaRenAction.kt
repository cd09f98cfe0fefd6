/*
 * Navigation direction from global search results to the shopping comparison screen, carrying one
 * required canonicalId argument.
 */
package app.search.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ToBelvaRenAction(
    val canonicalId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_search_results_fragment_to_shopping_comparison_fragment

    override val arguments: Bundle
        get() {
            // Each read of the property builds a fresh Bundle, so changes a receiver makes to one
            // Bundle do not affect later reads.
            val result = Bundle()
            result.putString("canonicalId", this.canonicalId)
            return result
        }

    /**
     * Overrides the data class's default toString with a fixed label plus the canonicalId.
     */
    override fun toString(): String =
        "ActionGlobalSearchResultsFragmentToBelvaRenFragment(canonicalId=$canonicalId)"

}
