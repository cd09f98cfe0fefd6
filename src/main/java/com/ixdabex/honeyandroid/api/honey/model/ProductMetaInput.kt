/*
 * Holds one flag, shouldGetDealInsights, which defaults to false when it is not supplied.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMetaInput(
    val shouldGetDealInsights: Boolean = false
)
