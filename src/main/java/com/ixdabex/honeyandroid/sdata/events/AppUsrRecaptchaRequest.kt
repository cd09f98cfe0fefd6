/*
 * Declares a Moshi-serializable SdataEvent subclass holding a nullable action and token, whose
 * code defaults to app001006.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUsrRecaptchaRequest(
    val action: String?,
    val token: String?,
    val code: String = "app001006"
) : SdataEvent ()
