/*
 * Request body holding a store id; a plain class, so equality is identity.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCouponSuccessDataReq(
    val storeId: String,
)
