/*
 * Event payload for a failed drop list product removal; Moshi generates its adapter, and store,
 * collection_names and code fall back to the declared defaults when absent.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DroplistCollectionsProductRemoveFail(
    val drop_list_product: DropListProduct,
    val store: SdataEvent.SdataStore? = null,
    val collection_names: List<String>? = null,
    val code: String = "app091009",
) : SdataEvent()
