/*
 * Navigation direction from product search to the feedback intercept screen, with an optional
 * searchType argument that defaults to null.
 */
package app.search.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class ToFeedbackInterceptAction(
    val searchType:String? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_product_search_fragment_to_feedback_intercept_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // putString stores the key even when searchType is null, so the receiving screen finds
            // the key present with a null value.
            result.putString("searchType", this.searchType)
            return result
        }

    /**
     * Replaces the data class's generated toString with a fixed label plus the searchType.
     */
    override fun toString(): String =
        "ActionProductSearchFragmentToFeedbackInterceptFragment(searchType=$searchType)"


}
