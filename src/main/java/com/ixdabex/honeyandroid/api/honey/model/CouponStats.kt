/*
 * Holds one optional flag, hideCouponSuccessRate, that may be absent or null.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponStats(
    val hideCouponSuccessRate: Boolean?
)
