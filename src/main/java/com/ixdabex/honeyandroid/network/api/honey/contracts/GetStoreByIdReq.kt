/*
 * Request body for one store by id; nocache defaults to false.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreByIdReq(
        val storeId: String,
        val nocache: Boolean? = false
)
