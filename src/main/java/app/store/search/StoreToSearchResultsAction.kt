/*
 * Navigation directions from the store screen to its search results, carrying the store id, the
 * optional category, header, query and source strings, and the onSale and hasOffers flags. A new
 * arguments Bundle is built on each read.
 */
package app.store.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import java.io.Serializable

data class StoreToSearchResultsAction(
    val storeId: String,
    val selectedCategory: StoreCategoryItem?,
    val headerTitle: String?,
    val query: String?,
    val feedbackInterceptSource: String?,
    val storefrontSearchResultsSource: String?,
    val onSale: Boolean,
    val hasOffers: Boolean
) : NavDirections {
    override val actionId get() = R.id.action_store_fragment_to_store_search_results_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments get() = Bundle().apply {
        putString("storeId", this@StoreToSearchResultsAction.storeId)
        // The category is stored as Parcelable if StoreCategoryItem implements it, and otherwise
        // as Serializable. If it implements neither, no selectedCategory entry is written. A null
        // category stays null through the nullable casts.
        if (Parcelable::class.java.isAssignableFrom(StoreCategoryItem::class.java)) {
            putParcelable("selectedCategory", this@StoreToSearchResultsAction.selectedCategory as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreCategoryItem::class.java)) {
            putSerializable("selectedCategory", this@StoreToSearchResultsAction.selectedCategory as Serializable?)
        }
        putString("headerTitle", this@StoreToSearchResultsAction.headerTitle)
        putString("query", this@StoreToSearchResultsAction.query)
        putString(
            "feedbackInterceptSource",
            this@StoreToSearchResultsAction.feedbackInterceptSource
        )
        putString(
            "storefrontSearchResultsSource",
            this@StoreToSearchResultsAction.storefrontSearchResultsSource
        )
        // Both booleans are always written, so the receiver gets false rather than a missing key.
        putBoolean("onSale", this@StoreToSearchResultsAction.onSale)
        putBoolean("hasOffers", this@StoreToSearchResultsAction.hasOffers)
    }
}
