/*
 * Records a storefront filter change as an event. It holds the required brand, color and size
 * lists and a sort, plus an optional category, price bounds, duration, filters and store info.
 * in_stock_only defaults to false and code defaults to a fixed constant, so callers may omit both.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.StoreFilterInfo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontPageFilterAdded(
    val brands: List<String>,
    val category: String?,
    val colors: List<String>,
    val duration: Long?,
    val filter: List<StorefrontPageFilter>?,
    val max_price: Int?,
    val min_price: Int?,
    val sizes: List<String>,
    val sort: String,
    val store: StoreFilterInfo?,
    val in_stock_only: Boolean = false,
    val code: String = "app080003",
) : SdataEvent()
