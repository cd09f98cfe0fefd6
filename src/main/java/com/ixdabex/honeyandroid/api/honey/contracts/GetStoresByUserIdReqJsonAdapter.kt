/*
 * Converts GetStoresByUserIdReq to and from a JSON object with a single required string, userId.
 * Reading tolerates extra keys by skipping them and takes the last userId if the key repeats,
 * while writing produces only userId.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStoresByUserIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoresByUserIdReq>() {
    private val options = JsonReader.Options.of("userId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): GetStoresByUserIdReq {
        reader.beginObject()
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Given {"userId":null} this throws immediately, but given {} the loop simply ends
                // and missingProperty throws below instead.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)

                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction so the reader is left past the closing brace for the
        // caller.
        reader.endObject()
        return GetStoresByUserIdReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: GetStoresByUserIdReq?) {
        // Null input throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetStoresByUserIdReq)"
    }
}
