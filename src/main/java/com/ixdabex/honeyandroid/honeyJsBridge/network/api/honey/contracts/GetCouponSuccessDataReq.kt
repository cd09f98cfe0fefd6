package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonClass

/**
 * ```json
 * {
 * 	 "storeId": "amazon"
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
class GetCouponSuccessDataReq(val storeId: String)
