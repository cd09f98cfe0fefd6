/*
 * Request holding a collection of productIds strings plus a ProductMetaInput, both required and
 * non-null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.ProductMetaInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductIdsReq(val productIds: Collection<String>, val meta: ProductMetaInput)
