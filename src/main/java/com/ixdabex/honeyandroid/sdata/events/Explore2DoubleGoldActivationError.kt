/*
 * Event data class holding collection and store ids, with screen defaulting to explore_page and a
 * fixed default code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Explore2DoubleGoldActivationError(
    val collection_id: String,
    val store_id: String,
    val screen : String = "explore_page",
    val code : String = "app010148"
    ) : SdataEvent()
