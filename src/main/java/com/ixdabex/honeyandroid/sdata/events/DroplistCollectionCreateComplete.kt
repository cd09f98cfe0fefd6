/*
 * Defines the droplist collection-created event, whose store defaults to null and code to a fixed
 * identifier.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistCollectionCreateComplete(
        val collection_name: String,
        val store: SdataEvent.SdataStore? = null,
        val code: String = "app091001"
) : SdataEvent()
