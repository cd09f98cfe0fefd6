/*
 * Converts GiftcardsRequestCardQueued to and from a JSON object with Moshi. fromJson walks the
 * object's keys once, matches each key against the options table by index and decodes both values
 * through one shared String adapter. Only after the closing brace does it check that both fields
 * were seen and build the object. toJson writes both keys in a fixed order and rejects a null
 * value.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftcardsRequestCardQueuedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftcardsRequestCardQueued>() {
    /**
     * A key's place in this list is the index that fromJson's when matches: 0 is query and 1 is
     * requestId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "requestId")

    /**
     * This one non-null String adapter decodes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    override fun fromJson(reader: JsonReader): GiftcardsRequestCardQueued {
        // A null here means the key has not been read yet. If a key appears twice, the last value
        // wins.
        var query: String? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull. A missing key is
                // caught only after the loop, with missingProperty.
                0 ->
                    query =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "query",
                            "query",
                            reader,
                        )
                1 ->
                    requestId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requestId",
                            "requestId",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"query":"a","requestId":"r","x":1} skips x and returns
        // GiftcardsRequestCardQueued("a","r"). If requestId is absent, missingProperty throws
        // here.
        return GiftcardsRequestCardQueued(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftcardsRequestCardQueued?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as query, then requestId, whatever order the input had.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardsRequestCardQueued)"
}
