/*
 * Converts between JSON objects and WebViewTestCoupon, whose five fields are all nullable.
 * fromJson never reports missing or null keys: each absent key leaves its field null, unknown keys
 * are skipped, and a repeated key keeps its last value. The four string fields share one nullable
 * String adapter, and tested uses a boxed Boolean adapter. toJson writes all five keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewTestCouponJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewTestCoupon>() {
    /**
     * Positions 0 to 4 select the when branches below; coupon_code maps to the code field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deal_id", "coupon_code", "method", "status_code",
            "tested")
    /**
     * This one instance serves deal_id, coupon_code, method and status_code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dealId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tested")

    override fun fromJson(reader: JsonReader): WebViewTestCoupon {
        var dealId: String? = null
        var code: String? = null
        var method: String? = null
        var statusCode: String? = null
        var tested: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"coupon_code":"X","extra":1} gives code "X", skips extra and leaves the
            // other four fields null.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dealId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    method = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    statusCode = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    tested = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No property check is needed because every parameter accepts null, so an empty object {}
        // parses to all nulls.
        return WebViewTestCoupon(
            dealId = dealId,
            code = code,
            method = method,
            statusCode = statusCode,
            tested = tested
        )
    }

    /**
     * A null coupon throws. Null fields are passed to the nullable adapters and are left to the
     * writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewTestCoupon?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("deal_id")
        nullableStringAdapter.toJson(writer, value_.dealId)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("status_code")
        nullableStringAdapter.toJson(writer, value_.statusCode)
        writer.name("tested")
        nullableBooleanAdapter.toJson(writer, value_.tested)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WebViewTestCoupon").append(')')
    }
}
