/*
 * Declares an SdataEvent subclass carrying a saved product's id, its collections, watch data,
 * optional extras and store.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.Collections
import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter; JSON without code keeps the default code.
 */
@JsonClass(generateAdapter = true)
class DroplistCollectionsProductSaveComplete(
    val productId: String,
    val collections: Collections,
    val product: DropListProduct?,
    val priceDropAlert: DroplistWatchData,
    val extras: Map<String, String>?,
    val store: SdataEvent.SdataStore,
    val code: String = "app091004"
) : SdataEvent()
