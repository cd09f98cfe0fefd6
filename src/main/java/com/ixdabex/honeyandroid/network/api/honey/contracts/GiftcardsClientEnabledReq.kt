/*
 * Request body that nests the client parameters under "clientParams".
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardsClientEnabledReq(
    val clientParams: GiftcardsEnabledParamsInput
)
