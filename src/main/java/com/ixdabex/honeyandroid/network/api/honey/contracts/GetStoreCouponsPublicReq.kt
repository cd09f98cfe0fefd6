/*
 * Request body naming the store whose public coupons are wanted.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoreCouponsPublicReq(
        val storeId: String
)
