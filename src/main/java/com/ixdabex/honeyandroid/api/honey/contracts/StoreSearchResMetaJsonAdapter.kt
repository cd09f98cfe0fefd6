/*
 * Parses and writes the offset and total of StoreSearchResMeta with one shared Int adapter.
 * fromJson holds each count as a nullable Int so it can tell an absent key from a present one. It
 * then substitutes 0 for absent keys, matching the class's own defaults without needing a
 * reflective constructor.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreSearchResMetaJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearchResMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "total")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    override fun fromJson(reader: JsonReader): StoreSearchResMeta {
        var offset: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with JSON null is rejected with an error naming the field, while
                // an absent key later becomes 0.
                0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"total":5} yields offset 0 and total 5. These zeros must stay in step with the
        // defaults declared in StoreSearchResMeta.
        return StoreSearchResMeta(
            offset = offset ?: 0,
            total = total ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreSearchResMeta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreSearchResMeta)"
}
