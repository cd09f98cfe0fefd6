/*
 * Reads and writes CheckoutDetectionError as a JSON object with the keys name, type, stack, data
 * and ts. Moshi's own String and Float adapters handle the values. fromJson matches keys by their
 * position in the options list, leaves missing keys null, and skips keys it does not know. toJson
 * writes the fields in a fixed order and rejects a null error object.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutDetectionErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDetectionError>() {
    /**
     * selectName returns a key's index in this list, so the when branches below depend on this
     * order; for example "ts" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "type", "stack", "data", "ts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType requests the boxed Float, so a JSON null reads as null instead of failing as
     * a primitive would.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "ts")

    override fun toString(): String {
        // "GeneratedJsonAdapter" (20) plus "(" (1) plus "CheckoutDetectionError" (22) plus ")" (1)
        // makes 44 characters, exactly the capacity.
        return buildString(capacity = 44) {
            this.append("GeneratedJsonAdapter").append('(').append("CheckoutDetectionError").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CheckoutDetectionError? {
        reader.beginObject()

        var name: String? = null
        var type: String? = null
        var stack: String? = null
        var data: String? = null
        var ts: Float? = null

        // If a key appears twice, the later value wins, because each match overwrites its
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> type = this.nullableStringAdapter.fromJson(reader)
                2 -> stack = this.nullableStringAdapter.fromJson(reader)
                3 -> data = this.nullableStringAdapter.fromJson(reader)
                4 -> ts = this.nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader is left on the
                    // next key.
                    reader.skipValue()
                }
            }

        }

        // A non-object input has already failed at beginObject, so this path always returns an
        // error object.
        reader.endObject()
        return CheckoutDetectionError(
            name = name,
            type = type,
            stack = stack,
            data = data,
            ts = ts
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDetectionError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("stack")
        this.nullableStringAdapter.toJson(writer, value_.stack)
        writer.name("data")
        this.nullableStringAdapter.toJson(writer, value_.data)
        writer.name("ts")
        this.nullableFloatAdapter.toJson(writer, value_.ts)
        writer.endObject()
    }
}
