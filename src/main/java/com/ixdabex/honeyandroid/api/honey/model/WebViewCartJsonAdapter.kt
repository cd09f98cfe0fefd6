/*
 * Converts between JSON objects and WebViewCart for Moshi. Every property is nullable with no
 * default, so fromJson needs no presence mask or reflection. Absent names and explicit nulls both
 * end as null, and fromJson calls the constructor directly. The three prices use the snake_case
 * names from the options table, and toJson writes them back under those names.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewCartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebViewCart>() {
    /**
     * These positions are the selectName results that the when in fromJson branches on: 0 to 2 are
     * prices, and 3 and 4 are text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("init_price", "start_price",
        "final_price", "coupon", "currency")

    /**
     * One Float adapter covers all three prices, and one String adapter covers coupon and
     * currency.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "initPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "coupon")

    /**
     * 33 is the length of "GeneratedJsonAdapter(WebViewCart)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("WebViewCart").append(')') }

    override fun fromJson(reader: JsonReader): WebViewCart {
        var initPrice: Float? = null
        var startPrice: Float? = null
        var finalPrice: Float? = null
        var coupon: String? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value. Prices are held as Float, which
                // keeps about seven significant digits.
                0 -> initPrice = nullableFloatAdapter.fromJson(reader)
                1 -> startPrice = nullableFloatAdapter.fromJson(reader)
                2 -> finalPrice = nullableFloatAdapter.fromJson(reader)
                3 -> coupon = nullableStringAdapter.fromJson(reader)
                4 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebViewCart(
            initPrice = initPrice,
            startPrice = startPrice,
            finalPrice = finalPrice,
            coupon = coupon,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebViewCart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("init_price")
        nullableFloatAdapter.toJson(writer, value_.initPrice)
        writer.name("start_price")
        nullableFloatAdapter.toJson(writer, value_.startPrice)
        writer.name("final_price")
        nullableFloatAdapter.toJson(writer, value_.finalPrice)
        writer.name("coupon")
        nullableStringAdapter.toJson(writer, value_.coupon)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
