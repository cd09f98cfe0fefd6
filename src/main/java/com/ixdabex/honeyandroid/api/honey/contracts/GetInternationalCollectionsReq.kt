/*
 * Request with an optional user id and an optional country, both defaulting to null when the
 * caller omits them.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInternationalCollectionsReq(
    val userId: String? = null,
    val country: String? = null
)
