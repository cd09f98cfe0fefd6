/*
 * Declares a Moshi-serializable SdataEvent subclass with a required action and
 * checkout_session_id, whose code defaults to app030013.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInteraction(
    val action: String,
    val checkout_session_id: String,
    val code: String = "app030013"
) : SdataEvent ()
