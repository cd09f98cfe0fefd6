/*
 * Converts between JSON objects with snake_case keys and WebViewCart instances using Moshi. Three
 * delegate adapters are fetched once from the supplied Moshi when the adapter is built and reused
 * on every call. fromJson matches each key against the options table, keeps the values in locals
 * and builds the cart only after the object closes. toJson writes the same six keys back in a
 * fixed order. Only try_codes_duration is required; the other five fields may be absent or null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewCartJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewCart>() {
    /**
     * The position of each key is the index selectName returns, so the numbered branches in
     * fromJson must be changed if keys are added, removed or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("init_price", "start_price",
            "final_price", "best_coupon", "try_codes_duration", "currency")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "initPrice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "bestCoupon")

    /**
     * This non-nullable float adapter is used only for try_codes_duration, the one field that must
     * have a value.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "tryCodesDuration")

    /**
     * Capacity 33 is the exact output length: 21 characters for the prefix, 11 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WebViewCart").append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewCart {
        reader.beginObject()
        var initPrice: Float? = null
        var startPrice: Float? = null
        var finalPrice: Float? = null
        var bestCoupon: String? = null
        var tryCodesDuration: Float? = null
        var currency: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> initPrice = nullableFloatAdapter.fromJson(reader)
                1 -> startPrice = nullableFloatAdapter.fromJson(reader)
                2 -> finalPrice = nullableFloatAdapter.fromJson(reader)
                3 -> bestCoupon = nullableStringAdapter.fromJson(reader)
                4 -> {
                    tryCodesDuration = floatAdapter.fromJson(reader)
                    // A JSON null for the required field is rejected here, with an error that
                    // names both the Kotlin property and the JSON key.
                    if (tryCodesDuration == null) {
                        throw Util.unexpectedNull("tryCodesDuration", "try_codes_duration", reader)
                    }
                }
                5 -> currency = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This is reached only when the key never appeared. Past this check, tryCodesDuration is
        // smart-cast to non-null for the constructor call.
        if (tryCodesDuration == null) {
            throw Util.missingProperty("tryCodesDuration", "try_codes_duration", reader)
        }
        return WebViewCart(
                initPrice = initPrice,
                startPrice = startPrice,
                finalPrice = finalPrice,
                bestCoupon = bestCoupon,
                tryCodesDuration = tryCodesDuration,
                currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebViewCart?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields still pass through the nullable adapters, so whether their keys are emitted
        // follows the writer's serializeNulls setting.
        writer.name("init_price")
        nullableFloatAdapter.toJson(writer, value_.initPrice)
        writer.name("start_price")
        nullableFloatAdapter.toJson(writer, value_.startPrice)
        writer.name("final_price")
        nullableFloatAdapter.toJson(writer, value_.finalPrice)
        writer.name("best_coupon")
        nullableStringAdapter.toJson(writer, value_.bestCoupon)
        writer.name("try_codes_duration")
        floatAdapter.toJson(writer, value_.tryCodesDuration)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
