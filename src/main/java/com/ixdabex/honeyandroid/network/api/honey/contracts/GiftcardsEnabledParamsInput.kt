/*
 * Holds three required strings, client, clientType and version, sent as the clientParams object of
 * GiftcardsClientEnabledReq.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsEnabledParamsInput(
    val client: String,
    val clientType: String,
    val version: String
)
