/*
 * Converts VimError to and from JSON with Moshi. fromJson matches each key by its index in a fixed
 * option list and hands the value to a nullable string or float adapter. It builds the object only
 * after the closing brace. toJson writes all five keys in that same order, null fields included.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VimErrorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VimError>() {

    /**
     * These indexes must match the branches in fromJson: 0 is name and 4 is ts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "message", "data", "ts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    /**
     * javaObjectType asks for the boxed Float, so a JSON null can be held.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, kotlin.collections.emptySet(), "ts")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("VimError").append(')') }

    override fun fromJson(reader: JsonReader): VimError {
        var name: String? = null
        var type: String? = null
        var message: String? = null
        var data: String? = null
        var ts: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A missing key leaves
            // its field null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> data = nullableStringAdapter.fromJson(reader)
                4 -> ts = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VimError(
                name = name,
                type = type,
                message = message,
                data = data,
                ts = ts
        )
    }

    override fun toJson(writer: JsonWriter, value: VimError?) {
        // Only the object itself must be non-null; each of its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.name("ts")
        nullableFloatAdapter.toJson(writer, value.ts)
        writer.endObject()
    }
}
