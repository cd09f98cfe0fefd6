/*
 * Declares the category filter event as an SdataEvent with a Moshi-generated adapter, whose
 * constructor defaults in_stock_only and code so callers may omit both.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass
import com.ixdabex.honeyandroid.sdata.SdataEvent

@JsonClass(generateAdapter = true)
data class ExploreCategoryFilter(
        val brands: List<String>,
        val colors: List<String>,
        val max_price: Int?,
        val min_price: Int?,
        val sizes: List<String>,
        val sort: String,
        val stores: List<String>,
        val in_stock_only: Boolean = false,
        val code: String = "app010124"
) : SdataEvent()
