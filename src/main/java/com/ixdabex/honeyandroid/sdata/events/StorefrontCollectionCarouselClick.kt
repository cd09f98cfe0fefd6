/*
 * Describes a storefront collection carousel click as an SdataEvent with all properties optional;
 * @JsonClass has Moshi generate its adapter, and destination and code default to fixed strings.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontCollectionCarouselClick(
    val product: SdataProduct? = null,
    val collection_id: String? = null,
    val deal_insight: SDataDorbeTo? = null,
    val destination: String = "PDP",
    val code: String = "app080016"
) : SdataEvent()
