/*
 * Converts between JSON objects and WebViewGoldBonus, reading min, max and is_flat_fee in any
 * order and skipping other keys. min and max share one nullable Float adapter, so a null value and
 * a missing key both become null. is_flat_fee must be present and non-null, or parsing throws.
 * toJson writes the three keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewGoldBonusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewGoldBonus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("min", "max", "is_flat_fee")
    /**
     * Uses the boxed Float type so that a JSON null can be returned as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "min")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFlatFee")

    /**
     * Example: {"max": 5, "is_flat_fee": true} yields min null, max 5.0 and isFlatFee true.
     * Leaving out is_flat_fee throws a missing-property error after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): WebViewGoldBonus {
        var min: Float? = null
        var max: Float? = null
        // Kept nullable so that a key never seen can be told apart from false until construction.
        var isFlatFee: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    min = nullableFloatAdapter.fromJson(reader)
                }

                1 -> {
                    max = nullableFloatAdapter.fromJson(reader)
                }

                2 -> {
                    // A null value here throws at once, unlike a missing key.
                    isFlatFee =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isFlatFee",
                            "is_flat_fee",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        return WebViewGoldBonus(
            min = min,
            max = max,
            isFlatFee = isFlatFee ?: throw Util.missingProperty(
                "isFlatFee",
                "is_flat_fee",
                reader
            )
        )
    }

    /**
     * Throws on null instead of writing JSON null; callers that need null output wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewGoldBonus?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("min")
        nullableFloatAdapter.toJson(writer, value_.min)
        writer.name("max")
        nullableFloatAdapter.toJson(writer, value_.max)
        writer.name("is_flat_fee")
        booleanAdapter.toJson(writer, value_.isFlatFee)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebViewGoldBonus").append(')')
    }
}
