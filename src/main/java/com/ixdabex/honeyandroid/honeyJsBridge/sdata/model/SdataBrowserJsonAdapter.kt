/*
 * Converts SdataBrowser values to and from JSON objects with two keys, name and version. A single
 * String adapter reads and writes both values.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SdataBrowserJsonAdapter(moshi: Moshi) : JsonAdapter<SdataBrowser>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("SdataBrowser").append(')')
    }

    /**
     * Keys can arrive in any order. An unknown key is skipped, and a missing or null key leaves
     * its property null, so {} gives SdataBrowser(null, null).
     */
    override fun fromJson(reader: JsonReader): SdataBrowser {
        reader.beginObject()
        var name: String? = null
        var version: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> version = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SdataBrowser(
                name = name,
                version = version
        )
    }

    /**
     * A null value throws here, so callers must use nullSafe() to write one. Under the writer's
     * default serializeNulls off, a null name or version is left out of the output.
     */
    override fun toJson(writer: JsonWriter, value: SdataBrowser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
