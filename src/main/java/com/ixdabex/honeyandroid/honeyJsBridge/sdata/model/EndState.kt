/*
 * Holds three end-state figures under snake_case JSON keys; every field is nullable, so an absent
 * key yields null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndState(
    @Json(name = "codes_available")
    val codesAvailable: Int?,
    @Json(name = "cash_bonus")
    val cashBonus: Boolean?,
    @Json(name = "amount_saved")
    val amountSaved: Float?
)
