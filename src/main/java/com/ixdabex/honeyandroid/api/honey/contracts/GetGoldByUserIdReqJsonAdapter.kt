/*
 * Maps GetGoldByUserIdReq to and from a JSON object whose only known key is userId. fromJson loops
 * over every key, keeps userId and discards the rest. It then requires that userId appeared with a
 * non-null value. toJson writes that one key.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGoldByUserIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoldByUserIdReq>() {

    private val options = JsonReader.Options.of("userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    override fun fromJson(
        reader: JsonReader
    ): GetGoldByUserIdReq? {
        reader.beginObject()
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // The string adapter returns null for a JSON null, so {"userId":null} fails
                    // here rather than as a missing property.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userId is still null at this point only when the key never appeared, as in an empty
        // object {}.
        return GetGoldByUserIdReq(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGoldByUserIdReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetGoldByUserIdReq"})"
}
