/*
 * Request body with a required collection of product id strings and a required ProductMetaInput.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.ProductMetaInput
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductIdsReq(val productIds: Collection<String>, val meta: ProductMetaInput)
