/*
 * Event holding an optional tag, tag type and store plus a defaulted code, read and written as
 * JSON by Moshi.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontTagFilterAdded(
    val tag: String? = null,
    val tag_type: String? = null,
    val store: SdataEvent.SdataStore?,
    val code: String = "app080001",
) : SdataEvent()
