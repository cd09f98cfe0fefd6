/*
 * Declares the onboarding preference event: a required action, a nullable value list, and
 * defaulted subSrc and code, serialized through Moshi codegen.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppPreferenceOnboarding(
    val action: String,
    val value: List<String>?,
    val subSrc: String? = null,
    val code: String = "app010203",
) : SdataEvent()
