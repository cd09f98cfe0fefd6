/*
 * Rebuilds the search results screen's navigation arguments from a Bundle. Only "query" is
 * required, and it must be non-null. Every other argument becomes null when its key is absent. For
 * the three custom types, the code checks that the class is Parcelable or Serializable before
 * reading its value.
 */
package app.search.observers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.sdata.SDataSearchType
import java.io.Serializable

data class GlobalSearchResultsFragmentArgs(
    val query: String,
    val categories: String?,
    val filterSettings: ProductSortFilterSettings?,
    val searchType: SDataSearchType?,
    val searchSource: SDataSearchSource?,
    val sourcePage: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalSearchResultsFragmentArgs {
            // The classLoader is set first so the Bundle can unmarshal the app's own Parcelable or
            // Serializable classes when their values are read.
            bundle.classLoader = GlobalSearchResultsFragmentArgs::class.java.classLoader
            val __query: String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null also gives null here, so a caller cannot tell
            // it apart from a missing key.
            val __categories: String? = if (bundle.containsKey("categories")) {
                bundle.getString("categories")
            }
            else {
                null
            }
            val __filterSettings: ProductSortFilterSettings? = if (bundle.containsKey("filterSettings")) {
                // This check runs only when the key is present. If the type implements neither
                // interface, the call throws UnsupportedOperationException, even when the stored
                // value is null.
                if (Parcelable::class.java.isAssignableFrom(ProductSortFilterSettings::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductSortFilterSettings::class.java)
                ) {
                    // The cast allows null, but a stored value of some other type throws
                    // ClassCastException.
                    bundle.get("filterSettings") as ProductSortFilterSettings?
                } else {
                    throw UnsupportedOperationException("${ProductSortFilterSettings::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                null
            }
            val __searchType: SDataSearchType? = if (bundle.containsKey("searchType")) {
                if (Parcelable::class.java.isAssignableFrom(SDataSearchType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SDataSearchType::class.java)
                ) {
                    bundle.get("searchType") as SDataSearchType?
                } else {
                    throw UnsupportedOperationException("${SDataSearchType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                null
            }
            val __searchSource: SDataSearchSource? = if (bundle.containsKey("searchSource")) {
                if (Parcelable::class.java.isAssignableFrom(SDataSearchSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(SDataSearchSource::class.java)
                ) {
                    bundle.get("searchSource") as SDataSearchSource?
                } else {
                    throw UnsupportedOperationException("${SDataSearchSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                null
            }
            val __sourcePage: String? = if (bundle.containsKey("sourcePage")) {
                bundle.getString("sourcePage")
            }
            else {
                null
            }
            // For example, a Bundle holding only "query" = "shoes" gives query "shoes" with
            // categories, filterSettings, searchType, searchSource and sourcePage all null.
            return GlobalSearchResultsFragmentArgs(
                __query,
                __categories,
                __filterSettings,
                __searchType,
                __searchSource,
                __sourcePage
            )
        }
    }
}
