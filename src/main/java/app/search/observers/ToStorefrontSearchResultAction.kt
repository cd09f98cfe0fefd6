/*
 * Navigation direction from product search to the storefront search result screen. The arguments
 * property packs all eight fields into a new Bundle under keys named after each field. The
 * optional category is written as Parcelable or Serializable, depending on which interface
 * StoreCategoryItem implements.
 */
package app.search.observers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import java.io.Serializable

data class ToStorefrontSearchResultAction (
    val storeId:String,
    val selectedCategory:StoreCategoryItem?,
    val headerTitle:String?,
    val query:String?,
    val feedbackInterceptSource:String?,
    val storefrontSearchResultsSource:String?,
    val onSale:Boolean,
    val hasOffers:Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_product_search_fragment_to_storefront_search_result_fragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every access, so the values always reflect the current
            // fields of this immutable data class.
            val result = Bundle()
            result.putString("storeId", this.storeId)
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. If it implements neither, no "selectedCategory" key is written at all.
            if (Parcelable::class.java.isAssignableFrom(StoreCategoryItem::class.java)) {
                // A null category is still written under the key as null, provided the type check
                // above passed.
                result.putParcelable("selectedCategory", this.selectedCategory as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StoreCategoryItem::class.java)) {
                result.putSerializable("selectedCategory", this.selectedCategory as Serializable?)
            }
            // These nullable strings are always written, so a null field still appears in the
            // Bundle as a key with a null value.
            result.putString("headerTitle", this.headerTitle)
            result.putString("query", this.query)
            result.putString("feedbackInterceptSource", this.feedbackInterceptSource)
            result.putString("storefrontSearchResultsSource", this.storefrontSearchResultsSource)
            // The two flags are required Booleans and are always present in the Bundle.
            result.putBoolean("onSale", this.onSale)
            result.putBoolean("hasOffers", this.hasOffers)
            return result
        }

    /**
     * The string lists every field in declaration order, for example storeId=s1,
     * selectedCategory=null, and so on through hasOffers=false.
     */
    override fun toString(): String =
        "ActionProductSearchFragmentToStorefrontSearchResultFragment(storeId=" + storeId + ", selectedCategory=" + selectedCategory +
            ", headerTitle=" + headerTitle + ", query=" + query + ", feedbackInterceptSource=" + feedbackInterceptSource +
            ", storefrontSearchResultsSource=" + storefrontSearchResultsSource + ", onSale=" + onSale + ", hasOffers=" + hasOffers + ")"


}
