/*
 * Request body that carries one required count and is serialized by its generated Moshi adapter.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingReq(
		val count: Int,
)
