/*
 * Event carrying a checkout session id and a nullable list of address validation errors, with a
 * fixed default code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.AddressValidationError
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletAddShippingError(
    val checkout_session_id: String?,
    val errors: List<AddressValidationError>?,
    val code: String = "app040004"
) : SdataEvent()
