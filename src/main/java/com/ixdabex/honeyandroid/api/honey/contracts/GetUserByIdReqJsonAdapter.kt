/*
 * Reads and writes GetUserByIdReq as a JSON object holding one required, non-null string under
 * "userId", ignoring any other keys when reading.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserByIdReq>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): GetUserByIdReq {
        var userId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "userId" appears twice, the last value wins; a JSON null for it throws here.
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                else -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching this with userId unset means the key never appeared, which is reported through
        // Util.missingProperty.
        return GetUserByIdReq(
            userId = requireNotNull(userId) { throw Util.missingProperty("userId", "userId", reader) }
        )
    }

    override fun toJson(writer: JsonWriter, value: GetUserByIdReq?) {
        val req = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, req.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetUserByIdReq)"
}
