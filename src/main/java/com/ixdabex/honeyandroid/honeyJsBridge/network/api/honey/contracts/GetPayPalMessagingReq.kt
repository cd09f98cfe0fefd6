/*
 * Request body wrapping one required PayPalMessagingInput under the JSON key input.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayPalMessagingReq(val input: PayPalMessagingInput)
