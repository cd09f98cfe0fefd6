/*
 * Holds a shopper's product filter and sort choices as JSON-mappable data, with every chosen value
 * paired with an "added_from" tag. The secondary constructor copies ProductSortFilterSettings into
 * that shape and gives every entry the same tag. Price and sort always get a wrapper object, even
 * when the value inside is null. hot_deals_only is never set from settings, so it stays false.
 */
package com.ixdabex.honeyandroid.sdata

import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataFilters(
    val brands: List<FilterDataString>? = null,
    val categories: List<FilterDataString>? = null,
    val colors: List<FilterDataString>? = null,
    val max_price: FilterDataInt? = null,
    val min_price: FilterDataInt? = null,
    val offers_only: Boolean? = null,
    val hot_deals_only: Boolean = false,
    val sizes: List<FilterDataString>? = null,
    val sort: FilterDataString? = null,
    val stores: List<FilterDataString>? = null
) {
    /**
     * "added_from" values will vary based on the caller
     */
    constructor(
        settings: ProductSortFilterSettings,
        addedFrom: String
    ) : this(
        brands = settings.selectedBrands.map {
            // Selection lists map with plain map, so an empty selection gives an empty list here,
            // not null.
            SDataFilters.FilterDataString(addedFrom, it)
        },
        categories = settings.selectedCategory?.split(".")?.map {
            // The category path is split on dots: "home.kitchen" becomes two entries, "home" and
            // "kitchen", in that order. A null category leaves categories null.
            SDataFilters.FilterDataString(addedFrom, it)
        },
        colors = settings.selectedColors.map {
            SDataFilters.FilterDataString(addedFrom, it)
        },
        min_price = SDataFilters.FilterDataInt(addedFrom, settings.priceRange.minPrice),
        max_price = SDataFilters.FilterDataInt(addedFrom, settings.priceRange.maxPrice),
        offers_only = settings.offersOnly,
        sizes = settings.selectedSizes.map {
            SDataFilters.FilterDataString(addedFrom, it)
        },
        sort = SDataFilters.FilterDataString(addedFrom, settings.sortType?.type),
        stores = settings.selectedStores.map {
            SDataFilters.FilterDataString(addedFrom, it)
        }
    )

    /**
     * Both fields are nullable with null defaults, so an object missing either key still builds.
     */
    @JsonClass(generateAdapter = true)
    data class FilterDataString(
        val added_from: String? = null,
        val value: String? = null
    )

    /**
     * Same shape as FilterDataString, but the value is a nullable Int.
     */
    @JsonClass(generateAdapter = true)
    data class FilterDataInt(
        val added_from: String? = null,
        val value: Int? = null
    )
}
