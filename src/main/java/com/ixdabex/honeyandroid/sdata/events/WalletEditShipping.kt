package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Sdata event for editing the shipping address in the wallet.
 */
@JsonClass(generateAdapter = true)
data class WalletEditShipping(val action_type: String, val sub_src:
String, val code: String = "app040003") : SdataEvent()
