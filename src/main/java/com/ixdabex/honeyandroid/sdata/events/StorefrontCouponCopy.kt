/*
 * Holds a required coupon code, an optional store and a defaulted event code; Moshi generates its
 * JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontCouponCopy(
    val coupon_code: String,
    val store: SdataEvent.SdataStore?,
    val code: String = "app080011"
) : SdataEvent()
