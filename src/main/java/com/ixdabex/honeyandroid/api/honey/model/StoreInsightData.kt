package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

/**
 * Contains information about the Coupons for a specific store
 */
@JsonClass(generateAdapter = true)
public data class StoreInsightData (

        val couponStats: CouponStats
) {
}
