/*
 * Builds a table of filter-bar label strings from Android resources. Each key is an item type name
 * and a display state name joined by an underscore. Sort and country entries that are shown as
 * selected add a third part for the chosen option. The Resources constructor fills the map once.
 * Callers then look labels up with keys built the same way from the FilterBarItem enums. labelFor
 * works on its own for non-blank keys: it returns the text after the last dot.
 */
package app.productsearch

import android.content.res.Resources
import app.repository.LocalUserPreferencesRepository
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.SortType

/**
 * The primary constructor takes a ready map, so a default instance starts empty, and a data class
 * copy shares the same mutable map.
 */
data class FilterBarLabels(val labels: MutableMap<String, String> = mutableMapOf()) {

    /**
     * These key parts use the toString of the DisplayType constants, so keys stay in step with
     * those enum values.
     */
    val selectedSuffix = FilterBarItem.DisplayType.SELECTED.toString()
    val unselectedSuffix = FilterBarItem.DisplayType.UNSELECTED.toString()

    constructor(resources: Resources) : this() {
        // Sort
        val sortOptionTemplate = FilterBarItem.ItemType.SORT.toString()
        // Sort stores one unselected label with no option part, but one selected label per
        // SortType, keyed by template, selected suffix and the SortType's toString.
        labels[sortOptionTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_sort_by_text_label)
        SortType.values()
            .forEach { sortType ->
                labels[sortOptionTemplate + "_" + selectedSuffix + "_" + sortType] = resources.getString(
                    when (sortType) {
                        SortType.HOT_DEALS -> R.string.filter_bar_sort_by_hot_deals_label
                        SortType.POPULARITY -> R.string.filter_bar_sort_by_popularity_label
                        SortType.PRICE_HIGH_LOW -> R.string.filter_bar_sort_by_price_high_low_label
                        SortType.PRICE_LOW_HIGH -> R.string.filter_bar_sort_by_price_low_high_label
                        SortType.RELEVANCE -> R.string.filter_bar_sort_by_relevance_label
                        // These last two sort types reuse store-directory strings rather than
                        // filter-bar ones.
                        SortType.COUPON_SUCCESS_RATE -> R.string.store_directory_filter_option_sort_coupon_success
                        SortType.SHOPPERS_24H -> R.string.store_directory_filter_option_sort_popularity
                    }
                )
            }
        // Price range
        val rangeTemplate = FilterBarItem.ItemType.PRICE.toString()
        labels[rangeTemplate + "_" + selectedSuffix] = resources.getString(R.string.filter_bar_price_range_format_selected_label)
        labels[rangeTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_price_unselected_label)
        // Colors
        val colorsTemplate = FilterBarItem.ItemType.COLOR.toString()
        labels[colorsTemplate + "_" + selectedSuffix] = resources.getString(R.string.filter_bar_colors_num_selected_label)
        labels[colorsTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_colors_unselected_label)
        // Sizes
        val sizesTemplate = FilterBarItem.ItemType.SIZE.toString()
        labels[sizesTemplate + "_" + selectedSuffix] = resources.getString(R.string.filter_bar_sizes_num_selected_label)
        labels[sizesTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_sizes_unselected_label)
        // Categories
        val categoriesTemplate = FilterBarItem.ItemType.CATEGORY.toString()
        labels[categoriesTemplate + "_" + selectedSuffix] = resources.getString(R.string.filter_bar_categories_filter_num_selected_label)
        labels[categoriesTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_categories_filter_unselected_label)
        // Brands
        val brandsTemplate = FilterBarItem.ItemType.BRAND.toString()
        labels[brandsTemplate + "_" + selectedSuffix] = resources.getString(R.string.filter_bar_brands_filter_num_selected_label)
        labels[brandsTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_brands_filter_unselected_label)
        // Stores
        val storeTemplate = FilterBarItem.ItemType.STORE.toString()
        labels[storeTemplate + "_" + selectedSuffix] = resources.getString(R.string.filter_bar_stores_filter_num_selected_label)
        labels[storeTemplate + "_" + unselectedSuffix] = resources.getString(R.string.filter_bar_stores_filter_unselected_label)
        // Country
        val countryTemplate = FilterBarItem.ItemType.COUNTRY.toString()
        // Country follows the sort pattern, but its selected keys use country.code, and the label
        // text is the enum's toString, not a string resource.
        labels[countryTemplate + "_" + unselectedSuffix] = resources.getString(R.string.store_directory_filter_country_label)
        LocalUserPreferencesRepository.Country.values()
            .forEach { country ->
                labels[countryTemplate + "_" + selectedSuffix + "_" + country.code] = country.toString()
            }
    }

    /**
     * A blank key, empty or only whitespace, gives the unselected category label, or an empty
     * string if the map lacks it, as in a default instance; otherwise "a.b.Shoes" gives "Shoes"
     * and a key with no dot comes back whole.
     */
    fun labelFor(key: String): String =
        when {
            key.isBlank() -> labels["${FilterBarItem.ItemType.CATEGORY}_$unselectedSuffix"] ?: ""
            else -> key.split(".").last()
        }
}
