/*
 * Declares the sale-carousel click event, holding deal content, a store and an event code with a
 * fixed default, and asks Moshi to generate its adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDealCarouselContent
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontSaleCarouselClick(
    val content: SDataDealCarouselContent,
    val store: SdataEvent.SdataStore,
    val code: String = "app080021",
) : SdataEvent()
