package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass as l_2

/**
 * Constructor parameter order fixes the adapter's mask bit: code is bit 2.
 */
@l_2(generateAdapter = true)
class ProductDetailExpandStorePolicy(
    val productId: String,
    val store: SdataEvent.SdataStore?,
    val code: String = "app012004",
) : SdataEvent()
