/*
 * Holds an optional cart price, parsed and written by CartPriceJsonAdapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartPrice(
    val price: Float?,
)
