/*
 * Serializes GetStoreInsightsByIdReq as a JSON object containing just storeId, and rebuilds it
 * from such an object. fromJson collects storeId in a nullable local while scanning and constructs
 * the request only after endObject, so the whole object is consumed before any missing-key error.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStoreInsightsByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoreInsightsByIdReq>() {
    private val options = JsonReader.Options.of("storeId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): GetStoreInsightsByIdReq {
        reader.beginObject()
        var storeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null storeId value raises an unexpected-null error immediately instead of
                // being stored.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "storeId",
                    reader
                )

                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStoreInsightsByIdReq(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: GetStoreInsightsByIdReq?) {
        // This adapter rejects null input, so callers that need null output must wrap it with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(GetStoreInsightsByIdReq)"
    }
}
