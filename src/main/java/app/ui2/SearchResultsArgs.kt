/*
 * Describes the global navigation action to search results. The query, optional categories, filter
 * settings, search type and search source are packed into a Bundle that is built anew on every
 * read.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.sdata.SDataSearchType
import java.io.Serializable

internal data class SearchResultsArgs(
    val query: String,
    val categories: String?,
    val filterSettings: ProductSortFilterSettings?,
    val searchType: SDataSearchType?,
    val searchSource: SDataSearchSource?,
    val sourcePage: String?,
) : NavDirections {

  override val arguments: Bundle
    get() =
        Bundle().apply {
          putString("query", this@SearchResultsArgs.query)
          putString("categories", this@SearchResultsArgs.categories)
          // Each object value is stored as Parcelable if its declared class implements Parcelable,
          // otherwise as Serializable. The check is on the class, not the instance, so every
          // instance takes the same branch.
          if (Parcelable::class.java.isAssignableFrom(ProductSortFilterSettings::class.java)) {
            putParcelable("filterSettings", this@SearchResultsArgs.filterSettings)
          } else if (Serializable::class.java.isAssignableFrom(ProductSortFilterSettings::class.java)) {
            putSerializable("filterSettings", this@SearchResultsArgs.filterSettings as Serializable?)
          }
          // searchType and searchSource take the same Parcelable-then-Serializable choice as
          // filterSettings.
          if (Parcelable::class.java.isAssignableFrom(SDataSearchType::class.java)) {
            putParcelable("searchType", this@SearchResultsArgs.searchType)
          } else if (Serializable::class.java.isAssignableFrom(SDataSearchType::class.java)) {
            putSerializable("searchType", this@SearchResultsArgs.searchType)
          }
          if (Parcelable::class.java.isAssignableFrom(SDataSearchSource::class.java)) {
            putParcelable("searchSource", this@SearchResultsArgs.searchSource)
          } else if (Serializable::class.java.isAssignableFrom(SDataSearchSource::class.java)) {
            putSerializable("searchSource", this@SearchResultsArgs.searchSource)
          }
          putString("sourcePage", this@SearchResultsArgs.sourcePage)
        }

  override val actionId: Int
    get() = R.id.action_global_search_results

  override fun toString(): String {
    return "ActionGlobalSearchResults(query=$query, categories=$categories, " +
        "filterSettings=$filterSettings, searchType=$searchType, searchSource=$searchSource, " +
        "sourcePage=$sourcePage)"
  }
}
