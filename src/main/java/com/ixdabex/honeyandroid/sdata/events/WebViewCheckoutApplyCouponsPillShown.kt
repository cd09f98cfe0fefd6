/*
 * Holds an event with a CTA, drawer state, coupon counts and an optional gold bonus, serialized
 * under snake_case keys.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CouponGoldStatus
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates this class's adapter; because code has a default, input lacking code
 * still deserializes.
 */
@JsonClass(generateAdapter = true)
data class WebViewCheckoutApplyCouponsPillShown(
    override val code: String = "app100005",
    val cta: String,
    @Json(name = "drawer_state") val drawerState: CouponGoldStatus,
    @Json(name = "max_coupons_tested") val maxCouponsTested: Int,
    @Json(name = "num_coupons") val numberOfCouponsAvailable: Int,
    @Json(name = "gold_bonus") val goldBonus: WebViewGoldBonus?,
) : NetworkSDataEvent()
