/*
 * Converts between JSON objects and WebViewCoupon for Moshi. fromJson gathers values by name,
 * skips unknown ones, and calls the constructor directly because no property has a default.
 * accurate is the one required field. Its local is a nullable Boolean so that absence can be
 * detected, and fromJson fails on either a null or a missing value.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebViewCoupon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_code", "discount",
        "accurate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "couponCode")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "discount")

    /**
     * Uses the primitive boolean type, matching the non-null accurate property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "accurate")

    /**
     * 35 is the length of "GeneratedJsonAdapter(WebViewCoupon)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WebViewCoupon").append(')') }

    override fun fromJson(reader: JsonReader): WebViewCoupon {
        var couponCode: String? = null
        var discount: Float? = null
        var accurate: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> couponCode = nullableStringAdapter.fromJson(reader)
                1 -> discount = nullableFloatAdapter.fromJson(reader)
                2 -> {
                    // An explicit null for accurate throws here, naming both the property and its
                    // JSON key.
                    accurate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accurate",
                        "accurate", reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "accurate" never appeared, for example in {"coupon_code":"X","discount":5},
        // construction throws a missing-property error instead of building a coupon.
        return WebViewCoupon(
            couponCode = couponCode,
            discount = discount,
            accurate = accurate ?: throw Util.missingProperty("accurate", "accurate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebViewCoupon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("discount")
        nullableFloatAdapter.toJson(writer, value_.discount)
        writer.name("accurate")
        booleanAdapter.toJson(writer, value_.accurate)
        writer.endObject()
    }
}
