package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * Event recorded when a push notification is delivered.
 */
@JsonClass(generateAdapter = true)
data class PnDelivered(
    val original_price: Int?,
    val price: Int?,
    val push_notification: SdataEvent.SdataPushNotification,
    val drop_list_product: PNDroplistItem?,
    val store: PNStore?,
    val code: String = "app011003"
) : SdataEvent()
