/*
 * Holds a push-notification event with optional prices, drop-list item and store, serialized by a
 * Moshi-generated adapter and printed with snake_case names.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataPushNotification
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PnOpened(
	val originalPrice: Int?,
	val price: Int?,

	val pushNotification: SdataPushNotification,
	val dropListProduct: PNDroplistItem?,
	val store: PNStore?,

	val code: String = "app011004"

) : SdataEvent() {
	// Uses the JSON field names in the string form.
	override fun toString(): String =
		"PnOpened(original_price=" + originalPrice + ", price=" + price + ", push_notification=" + pushNotification +
			", drop_list_product=" + dropListProduct + ", store=" + store + ", code=" + code + ")"
}
