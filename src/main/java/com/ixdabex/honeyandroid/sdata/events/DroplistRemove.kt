/*
 * Declares the droplist removal event, a Moshi-serializable SdataEvent carrying a product id,
 * optional droplist and store data, and a default code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistRemove(
    val product_id: String,
    val droplist: DroplistWatchData?,
    val store: SdataEvent.SdataStore?,
    val code: String = "app090002",
    ) :
    SdataEvent()
