/*
 * SdataEvent recording an added payment card for Moshi serialization. card_type is required, while
 * the session id, sub_src and code fall back to defaults.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletAddPayment(
    val card_type: String,
    val checkout_session_id: String? = null,
    val sub_src: String = "profile",
    val code: String = "app040001"
) : SdataEvent()
