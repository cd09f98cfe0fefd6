/*
 * Reads and writes CouponData as a JSON object with two optional float keys. fromJson walks the
 * object once, matches each key against options by index and skips unknown keys. It then calls the
 * data class constructor directly, because neither property has a default. toJson always emits
 * both names and hands each value to the one shared float adapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter in charge of the JSON parsing of the Moshi backed coupon data
 */
class CouponDataJsonAdapter(moshi: Moshi) : JsonAdapter<CouponData>() {

    /**
     * The order here is the index selectName returns, so 0 is successRate and 1 is averageSavings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("successRate", "averageSavings")

    /**
     * The boxed Float type matches the nullable properties, and both keys share this one adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "successRate"
    )

    @Suppress("MaxLineLength")
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CouponData").append(')')
    }

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): CouponData {
        reader.beginObject()
        var successRate: Float? = null
        var averageSavings: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    successRate = nullableFloatAdapter.fromJson(reader)
                }

                1 -> {
                    averageSavings = nullableFloatAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName call
                    // would land on the stray value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so a missing key and an explicit
        // JSON null give the same object.
        return CouponData(
            successRate = successRate,
            averageSavings = averageSavings
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponData?) {
        if (value == null) {
            // A null top-level value is refused here; as the message says, nullSafe() is the way
            // to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("successRate")
        nullableFloatAdapter.toJson(writer, value.successRate)
        writer.name("averageSavings")
        nullableFloatAdapter.toJson(writer, value.averageSavings)
        writer.endObject()
    }
}
