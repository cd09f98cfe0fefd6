/*
 * Converts GiftcardsGeneralEligibilityLoggedOutReq to and from a JSON object with the required
 * string fields cartTotal, storeId and eventId. Reading collects values in any key order and skips
 * unknown keys. A JSON null fails on the spot, while an absent key fails only after endObject,
 * when the object is built. Writing rejects a null value and emits the three keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftcardsGeneralEligibilityLoggedOutReqJsonAdapter(moshi: Moshi) : JsonAdapter<GiftcardsGeneralEligibilityLoggedOutReq>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order.
     */
    private val options = JsonReader.Options.of("cartTotal", "storeId", "eventId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cartTotal")

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsGeneralEligibilityLoggedOutReq)"

    override fun fromJson(reader: JsonReader): GiftcardsGeneralEligibilityLoggedOutReq? {
        reader.beginObject()
        var cartTotal: String? = null
        var storeId: String? = null
        var eventId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so only the last one reaches the
                // constructor.
                0 -> cartTotal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartTotal", "cartTotal", reader)
                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                2 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                -1 -> {
                    // Unknown names must be skipped explicitly, because selectName leaves them
                    // unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftcardsGeneralEligibilityLoggedOutReq(
            cartTotal = cartTotal ?: throw Util.missingProperty("cartTotal", "cartTotal", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftcardsGeneralEligibilityLoggedOutReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Inside run the receiver is writer itself, so the explicit writer argument targets
            // the same stream.
            writer.run {
                beginObject()
                name("cartTotal")
                stringAdapter.toJson(writer, value.cartTotal)
                name("storeId")
                stringAdapter.toJson(writer, value.storeId)
                name("eventId")
                stringAdapter.toJson(writer, value.eventId)
                endObject()
            }
        }
    }
}
