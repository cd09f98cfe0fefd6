/*
 * SdataEvent subclass with a required collection name and a defaulted code, marked for a Moshi
 * JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistCollectionsCreateFail(
    val collection_name: String,
    val code: String = "app091002"
) : SdataEvent()
