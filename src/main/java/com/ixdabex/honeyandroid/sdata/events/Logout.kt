/*
 * Logout event whose code defaults to a fixed string, serialized by its Moshi adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logout(
    val code: String = "app001003",
    val sub_src: String? = null
) : SdataEvent()
