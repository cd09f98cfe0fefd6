/*
 * An SdataEvent that pairs a required SdataStore with a MobileStore and carries its own default
 * code.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontStoreView(
    val store: SdataEvent.SdataStore,
    val mobileStore: MobileStore,
    val code: String = "app080012",
) : SdataEvent()
