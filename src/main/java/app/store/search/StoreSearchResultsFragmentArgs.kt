/*
 * Reads the store search results screen's arguments out of a navigation Bundle. storeId is
 * required and must be non-null. Every other key is optional and falls back to null when absent,
 * or to false for the two flags. For example, a bundle holding only storeId "s1" and onSale true
 * yields those two values, with hasOffers false and every string and the category null.
 */
package app.store.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import java.io.Serializable

data class StoreSearchResultsFragmentArgs(
    val storeId: String,
    val selectedCategory: StoreCategoryItem? = null,
    val headerTitle: String? = null,
    val query: String? = null,
    val feedbackInterceptSource: String? = null,
    val storefrontSearchResultsSource: String? = null,
    val onSale: Boolean = false,
    val hasOffers: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreSearchResultsFragmentArgs {
            // Setting the class loader lets a parcelled StoreCategoryItem be rebuilt with this
            // app's classes.
            bundle.classLoader = StoreSearchResultsFragmentArgs::class.java.classLoader
            // A missing storeId key and a storeId key mapped to null each throw
            // IllegalArgumentException, with different messages.
            if (!bundle.containsKey("storeId")) {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }

            val storeId = bundle.getString("storeId") ?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")

            return StoreSearchResultsFragmentArgs(
                storeId = storeId,
                selectedCategory =
                    if (bundle.containsKey("selectedCategory")) {
                        // This type check runs at runtime. If the category type is neither
                        // Parcelable nor Serializable, any bundle that carries selectedCategory
                        // throws.
                        if (Parcelable::class.java.isAssignableFrom(StoreCategoryItem::class.java) ||
                            Serializable::class.java.isAssignableFrom(StoreCategoryItem::class.java)
                        ) {
                            // A key that is present with a null value gives a null category.
                            bundle.get("selectedCategory") as StoreCategoryItem?
                        } else {
                            throw UnsupportedOperationException("${StoreCategoryItem::class.java.name.toString()} must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else null,
                headerTitle = if (bundle.containsKey("headerTitle")) bundle.getString("headerTitle") else null,
                query = if (bundle.containsKey("query")) bundle.getString("query") else null,
                feedbackInterceptSource = if (bundle.containsKey("feedbackInterceptSource")) bundle.getString("feedbackInterceptSource") else null,
                storefrontSearchResultsSource = if (bundle.containsKey("storefrontSearchResultsSource")) bundle.getString("storefrontSearchResultsSource") else null,
                onSale = if (bundle.containsKey("onSale")) bundle.getBoolean("onSale") else false,
                hasOffers = if (bundle.containsKey("hasOffers")) bundle.getBoolean("hasOffers") else false
            )
        }
    }
}
