package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable and have no defaults, so any subset of keys, even none, parses without
 * error.
 */
@JsonClass(generateAdapter = true)
data class WebViewTestCoupon(

    /**
     * ID of the deal whose coupon is tested.
     */
    @Json(name = "deal_id")
    val dealId: String?,

    /**
     * Code of the coupon tested.
     */
    @Json(name = "coupon_code")
    val code: String?,

    /**
     * Type of test.
     */
    val method: String?,

    /**
     * Status of the test.
     */
    @Json(name = "status_code")
    val statusCode: String?,

    /**
     * Indicates if coupon has been tested.
     */
    val tested: Boolean?,
)
