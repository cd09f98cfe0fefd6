/*
 * An SdataEvent holding a store and a code with a fixed default, JSON-mapped by Moshi.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefrontStoreUnfollow(

    val store: SdataEvent.SdataStore,

    val code: String = "app080006"

) : SdataEvent()
