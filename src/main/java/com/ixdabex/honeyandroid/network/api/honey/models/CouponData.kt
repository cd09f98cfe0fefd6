/*
 * Optional coupon success rate and average savings, mapped by Moshi.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponData(
    val successRate : Float?,
    val averageSavings : Float?
) {
}
