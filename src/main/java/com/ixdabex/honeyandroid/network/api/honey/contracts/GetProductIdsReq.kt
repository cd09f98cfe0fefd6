/*
 * Request body listing the product ids to look up, plus metadata sent alongside as meta.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.ixdabex.honeyandroid.network.api.honey.models.ProductMetaInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductIdsReq(
        val productIds: Collection<String>,
        val meta: ProductMetaInput
)
