/*
 * Converts GetCartOrderByIdReq to and from a JSON object with userId and orderId keys, both
 * required. fromJson walks the object once, matches each name against options by index, and hands
 * each value to one shared string adapter. Unknown keys are skipped, and a null value fails at
 * once. A key that never appears fails only after the object closes. toJson writes both keys in a
 * fixed order and rejects a null value instead of writing a JSON null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCartOrderByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetCartOrderByIdReq>() {

    private val options = JsonReader.Options.of("userId", "orderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    override fun fromJson(
        reader: JsonReader
    ): GetCartOrderByIdReq? {
        reader.beginObject()
        var userId: String? = null
        var orderId: String? = null

        while (reader.hasNext()) {
            // selectName gives the option index, 0 for userId and 1 for orderId, or -1 for any
            // other name; if a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                }
                else -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCartOrderByIdReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCartOrderByIdReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetCartOrderByIdReq"})"
}
