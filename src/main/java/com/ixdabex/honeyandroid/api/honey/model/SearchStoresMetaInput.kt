/*
 * Holds the optional filter, paging and sort inputs for a store search, and Moshi builds its JSON
 * adapter from the JsonClass annotation. Most fields default to null. aggregations defaults to a
 * single "CATEGORIES" entry and storeCountryMode defaults to "FILTER", so both have a value even
 * when the caller leaves them out.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStoresMetaInput(
    val activeAndSupportedOnly: Boolean? = null,
    val activeSaleCountMin: Int? = null,
    val aggregations: List<String> = listOf("CATEGORIES"),
    val categories: List<String>? = null,
    val discountedGiftcardPurchaseOptionOnly: Boolean? = null,
    val droplistSupportOnly: Boolean? = null,
    val freeShippingOnly: Boolean? = null,
    val flatFeeMin: Int? = null,
    val goldGiven7dMin: Int? = null,
    val goldMinPercent: Float? = null,
    val goldOnly: Boolean? = null,
    val limit: Int? = null,
    val numCouponApplies7dMin: Int? = null,
    val couponSuccessRateMin: SearchStoresCouponSuccessLevels? = null,
    val offset: Int? = null,
    val saleOnly: Boolean? = null,
    val serviceType: String? = null,
    val sort: SortType? = null,
    val storeCountry: String? = null,
    val storeCountryMode: String = "FILTER",
    val storeIds: List<String>? = null,
    val storeTag: String? = null,
    val trendingOnly: Boolean? = null
) {
    /**
     * Moshi writes and reads these constants by name, so renaming one changes the JSON value.
     */
    enum class SearchStoresCouponSuccessLevels {
        HIGH_CSR, LOW_CSR, MEDIUM_CSR, VERY_HIGH_CSR
    }

    enum class SearchStoresSort {
        AVERAGE_SAVINGS_PERCENTAGE, COUPON_SUCCESS_RATE, SHOPPERS_24H, SHOPPERS_30D, STORE_NAME
    }
}
