/*
 * Envelope of a message from page script: a type tag and a string payload.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class JSMessageOffers(
  val type: JSMessageOffersType,
  val data: String
)
