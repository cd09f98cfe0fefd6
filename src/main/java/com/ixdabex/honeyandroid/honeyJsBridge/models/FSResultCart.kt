/*
 * Cart currency and starting price, both required when parsed by FSResultCartJsonAdapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FSResultCart(
    val currency: String,
    val startPrice: Float,
)
