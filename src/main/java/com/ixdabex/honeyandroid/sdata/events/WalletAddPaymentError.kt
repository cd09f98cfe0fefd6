/*
 * SdataEvent reporting payment errors for Moshi serialization. errors has no default, so it must
 * be given, though it may be null; the session id, sub_src and code fall back to defaults.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.AppPaymentError
import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletAddPaymentError(
    val checkout_session_id: String? = null,
    val sub_src: String = "checkout",
    val errors: List<AppPaymentError>?,
    val code: String = "app040002"
) : SdataEvent()
