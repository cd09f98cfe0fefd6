/*
 * Three integer counters, each defaulting to zero, that are read and written as JSON.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataPagination(
    val clicks: Int = 0,
    val page_size: Int = 0,
    val views: Int = 0
)
