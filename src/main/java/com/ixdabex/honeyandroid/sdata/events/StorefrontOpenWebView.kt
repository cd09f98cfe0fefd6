/*
 * Defines a storefront web-view event that carries a required store and an event code, which
 * defaults to a fixed constant.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontOpenWebView(
    val store: SdataStore,
    val code: String = "app080050",
) : SdataEvent()
