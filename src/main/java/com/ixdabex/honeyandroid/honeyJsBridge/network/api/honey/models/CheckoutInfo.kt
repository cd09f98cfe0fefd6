/*
 * Holds one nullable order identifier, read and written as JSON by CheckoutInfoJsonAdapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInfo(val orderId: String?)
