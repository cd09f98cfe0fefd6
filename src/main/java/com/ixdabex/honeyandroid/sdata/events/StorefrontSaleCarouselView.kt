package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDealCarouselContent
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * @property code event code, "app080022" unless given
 */
@JsonClass(generateAdapter = true)
data class StorefrontSaleCarouselView(
    val content: SDataDealCarouselContent,
    val store: SdataEvent.SdataStore,
    val code: String = "app080022",
) : SdataEvent()
