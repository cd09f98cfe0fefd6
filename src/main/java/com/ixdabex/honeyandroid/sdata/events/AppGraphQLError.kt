/*
 * Event with an error code, message and operation name that callers must pass, though each may be
 * null, plus two connection fields defaulting to null and a code with a fixed default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppGraphQLError(
    val error_code: Int?,
    val error_message: String?,
    val operation_name: String?,
    val connection_speed: String? = null,
    val connection_type: String? = null,
    val code: String = "app000106",
) : SdataEvent()
