/*
 * Reads and writes WebViewGoldBonus through a Moshi JsonReader and JsonWriter, passing each field
 * to a float or boolean adapter taken from the given Moshi. Reading collects fields into local
 * variables in any order and builds the object only after the closing brace. Writing emits all
 * three names in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewGoldBonusJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewGoldBonus>() {
    /**
     * Positions here match the when branches in fromJson: selectName returns 0, 1 or 2, or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "is_flat_fee")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "min")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFlatFee")

    override fun fromJson(reader: JsonReader): WebViewGoldBonus? {
        var min: Float? = null
        var max: Float? = null
        var isFlatFee: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = nullableFloatAdapter.fromJson(reader)
                1 -> max = nullableFloatAdapter.fromJson(reader)
                // An explicit null for is_flat_fee fails at once, while min and max accept null.
                2 -> isFlatFee = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFlatFee", "is_flat_fee", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"min":1.5,"is_flat_fee":true} yields min 1.5 and max null, and omitting
        // is_flat_fee throws here.
        return WebViewGoldBonus(min, max, isFlatFee ?: throw Util.missingProperty("isFlatFee", "is_flat_fee", reader))
    }

    override fun toJson(writer: JsonWriter, value: WebViewGoldBonus?) {
        // A null instance is rejected here, so callers that need null output must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        nullableFloatAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableFloatAdapter.toJson(writer, value.max)
        writer.name("is_flat_fee")
        booleanAdapter.toJson(writer, value.isFlatFee)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter")
            append('(')
            append("WebViewGoldBonus")
            append(')')
        }
    }
}
