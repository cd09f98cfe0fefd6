package com.ixdabex.honeyandroid.network.api.honey.contracts

import f.t.a.JsonClass

/**
 * storeId is the only field. It is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class GetStoreCouponsPublicReq(
        val storeId: String
)
