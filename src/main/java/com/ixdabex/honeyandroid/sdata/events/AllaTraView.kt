/*
 * Moshi-serializable SdataEvent whose single field, code, defaults to a fixed string.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllaTraView(
    val code: String = "app010200",
): SdataEvent() {

}
