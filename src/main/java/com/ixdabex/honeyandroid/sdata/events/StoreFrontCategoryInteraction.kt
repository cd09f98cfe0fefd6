/*
 * Moshi-serializable SdataEvent in which navigation_type, action and mobile_store are required and
 * every other field has a default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Missing JSON keys take their defaults, but categories stays null when null is sent explicitly.
 */
@JsonClass(generateAdapter = true)
data class StoreFrontCategoryInteraction (
    val navigation_type: String,
    val element_clicked: String? = null,
    val action: String,
    val categories: List<EventCategory>? = listOf(),
    val mobile_store: MobileStore,
    val code: String = "app080020"
): SdataEvent()
