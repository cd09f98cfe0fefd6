/*
 * Holds a nullable success rate and average savings, read from JSON.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponData(
    val successRate: Float?,
    val averageSavings: Float?
)
