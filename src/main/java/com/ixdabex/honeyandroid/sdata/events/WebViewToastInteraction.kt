/*
 * Declares an analytics event for interactions with a web-view toast, as a data class extending
 * NetworkSDataEvent with a fixed default event code and a Moshi-generated adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CouponGoldStatus
import analytics.DialogAction
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.honeyandroid.sdata.WebToastType
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewToastInteraction(
    override val code: String = "app100016",

    @Json(name = "gold_bonus")
    val goldBonus: WebViewGoldBonus?,

    val interactionType: DialogAction,
    val toastType: WebToastType,

    @Json(name = "cta_type")
    val ctaType: CouponGoldStatus,

    val dac: Boolean,

    @Json(name = "user_initiated")
    val userInitiated: Boolean,

    @Json(name = "max_coupons_tested")
    val maxCouponsTested: Int,

    @Json(name = "num_coupons")
    val numberOfCouponsAvailable: Int
) : NetworkSDataEvent()
