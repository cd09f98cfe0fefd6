/*
 * Register event with a generated Moshi adapter; the registration source is required, and action
 * and code fall back to fixed defaults.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Register(
    val registration_source: String,
    val sub_src: String? = null,
    val action: String = "complete_sign_up",
    val code: String = "app001001",
) : SdataEvent()
