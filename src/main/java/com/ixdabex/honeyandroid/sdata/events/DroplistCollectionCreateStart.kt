/*
 * SdataEvent subclass with an optional store and a defaulted code, marked for a Moshi JSON
 * adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistCollectionCreateStart(
    val store: SdataEvent.SdataStore? = null,
    val code: String = "app091000"
) : SdataEvent()
