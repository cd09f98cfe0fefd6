/*
 * Progress snapshot for a savings search. Every field is nullable and defaults to null, so any
 * subset of keys can be parsed.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindSavingsProgress(
    val startPrice: Float? = null,
    val results: List<StoreDealFS>? = null,
    val currentCouponIndex: Int? = null,
    val totalCoupons: Int? = null,
    val progress: Float? = null,
)
