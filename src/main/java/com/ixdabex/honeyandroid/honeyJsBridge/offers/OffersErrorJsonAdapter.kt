/*
 * Reads and writes OffersError as a JSON object with keys name, type, stack, data and ts. Unlike
 * the envelope adapter, nothing here is required: a missing key or a JSON null leaves that field
 * null, and unknown keys are skipped. Even an empty object decodes to an OffersError whose fields
 * are all null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffersErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffersError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "type", "stack", "data", "ts")

    /**
     * One String adapter is reused for name, type, stack and data.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * javaObjectType asks for the boxed Float, so ts can hold null instead of the primitive float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "ts")

    override fun fromJson(reader: JsonReader): OffersError? {
        reader.beginObject()

        var name: String? = null
        var type: String? = null
        var stack: String? = null
        var data_: String? = null
        var ts: Float? = null
        // A repeated key keeps its last value, because each branch overwrites the local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> stack = nullableStringAdapter.fromJson(reader)
                3 -> data_ = nullableStringAdapter.fromJson(reader)
                4 -> ts = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OffersError(name, type, stack, data_, ts)
    }

    override fun toJson(writer: JsonWriter, value_: OffersError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("stack")
        nullableStringAdapter.toJson(writer, value_.stack)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("ts")
        nullableFloatAdapter.toJson(writer, value_.ts)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 for GeneratedJsonAdapter(, 11 for OffersError and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OffersError")
        append(')')
    }
}
