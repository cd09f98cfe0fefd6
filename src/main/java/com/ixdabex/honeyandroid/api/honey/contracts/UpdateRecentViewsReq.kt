/*
 * Request body that names a user and a product, both as required strings.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRecentViewsReq(
		val userId: String,
		val productId: String,
)
