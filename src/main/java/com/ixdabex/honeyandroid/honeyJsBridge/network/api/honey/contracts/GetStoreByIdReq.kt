/*
 * Request body naming a store by id, with an optional nocache flag that defaults to false.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreByIdReq(
    val storeId: String,
    val nocache: Boolean? = false
)
