/*
 * Describes one navigation action from store search results to the feedback intercept screen.
 * Navigation reads actionId for the destination and arguments for the Bundle it passes along.
 */
package app.store.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

class ActionStoreResultsFragmentToFeedbackInterceptFragment(val searchType: String? = null) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_store_results_fragment_to_feedback_intercept_fragment
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            // A null searchType is still written under its key, so the receiver sees the key with
            // a null value.
            putString("searchType", searchType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionStoreResultsFragmentToFeedbackInterceptFragment) return false

        if (searchType != other.searchType) return false
        return true
    }

    override fun hashCode(): Int {
        return searchType?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionStoreResultsFragmentToFeedbackInterceptFragment(searchType=$searchType)"
    }
}
