/*
 * Storefront coupon-view analytics event carrying a duration, an optional store and a defaulted
 * code, with a Moshi-generated adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontCouponView (
    val duration: Long,
    val store: SdataEvent.SdataStore? = null,
    val code: String = "app080004",
) : SdataEvent()
