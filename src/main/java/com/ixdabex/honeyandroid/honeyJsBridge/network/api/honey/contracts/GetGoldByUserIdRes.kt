/*
 * Response holding a required Gold value under the JSON key points.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Gold
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoldByUserIdRes(val points: Gold)
