/*
 * JSON product record with two required Int prices and three nullable strings, two of which
 * default to null.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDataItem(
    val price_list: Int,
    val price_current: Int,
    val store_id: String?,
    val sweet_deal_type: String? = null,
    val offer_id: String? = null
)
