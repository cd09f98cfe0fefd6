/*
 * Search-results filter event that carries the chosen brands, colors, sizes, stores, price bounds
 * and sort, with in_stock_only defaulting to false and code to a fixed event code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultPageFilterAdded(
        val brands: List<String>,
        val category: String?,
        val colors: List<String>,
        val max_price: Int?,
        val min_price: Int?,
        val sizes: List<String>,
        val sort: String,
        val stores: List<String>,
        val in_stock_only: Boolean = false,
        val code: String = "app010005"
) : SdataEvent()
