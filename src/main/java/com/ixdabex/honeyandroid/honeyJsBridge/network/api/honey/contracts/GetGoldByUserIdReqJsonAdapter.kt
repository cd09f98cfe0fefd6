/*
 * Reads and writes GetGoldByUserIdReq as a JSON object whose only known field is userId, using
 * Moshi's String adapter for the value. Unknown names are skipped along with their values, so
 * extra fields in the input are tolerated. A repeated userId overwrites the earlier one, leaving
 * the last.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetGoldByUserIdReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetGoldByUserIdReq>() {
    private val options = JsonReader.Options.of("userId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("GetGoldByUserIdReq").append(')') }

    override fun fromJson(reader: JsonReader): GetGoldByUserIdReq {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null userId throws unexpectedNull; an absent one is caught after the
                // loop by missingProperty.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetGoldByUserIdReq(
            userId = userId ?: throw missingProperty("userId", "userId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGoldByUserIdReq?) {
        // Only non-null values are accepted; callers that need null output must wrap this adapter
        // with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
