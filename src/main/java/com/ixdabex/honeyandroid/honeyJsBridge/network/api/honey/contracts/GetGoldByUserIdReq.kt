/*
 * Request body carrying one required userId string under key userId.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoldByUserIdReq(val userId: String)
