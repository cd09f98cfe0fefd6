/*
 * Reads and writes WebViewCoupon as a flat JSON object of sixteen snake_case keys using Moshi.
 * Three delegate adapters handle nullable strings, floats and booleans; each is fetched once from
 * the supplied Moshi and shared by every field of its type. fromJson walks the object key by key,
 * stores each recognised value in a local, skips everything else, and builds the coupon after the
 * object closes. toJson emits all sixteen keys in the order of options. No field is required, so
 * an empty object yields a coupon whose properties are all null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewCouponJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewCoupon>() {
    /**
     * The index of each key is what selectName returns, and it must match the numbered branches in
     * fromJson. For example, apply_code_start_ts is index 8 and feeds applyCodeStartTs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deal_id", "coupon_code", "discount",
            "accurate", "ugc", "source", "apply_code_advance_method", "apply_code_status_code",
            "apply_code_start_ts", "apply_code_end_ts", "get_price_ts", "total", "remove_code_advance_method",
            "remove_code_status_code", "remove_code_start_ts", "remove_code_end_ts")

    /**
     * Serves all twelve string properties, not only dealId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "dealId")

    /**
     * javaObjectType selects the boxed Float, so a JSON null maps to null. Used by discount and
     * total.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "discount")

    /**
     * Boxed Boolean for the same reason; serves accurate and ugc.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "accurate")

    /**
     * Capacity 35 is the exact output length: a 21-character prefix, the 13-character type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WebViewCoupon").append(')')
    }

    override fun fromJson(reader: JsonReader): WebViewCoupon {
        reader.beginObject()
        var dealId: String? = null
        var couponCode: String? = null
        var discount: Float? = null
        var accurate: Boolean? = null
        var ugc: Boolean? = null
        var source: String? = null
        var applyCodeAdvanceMethod: String? = null
        var applyCodeStatusCode: String? = null
        var applyCodeStartTs: String? = null
        var applyCodeEndTs: String? = null
        var getPriceTs: String? = null
        var total: Float? = null
        var removeCodeAdvanceMethod: String? = null
        var removeCodeStatusCode: String? = null
        var removeCodeStartTs: String? = null
        var removeCodeEndTs: String? = null
        // For {"coupon_code":"X","extra":[1,2]}, the first key sets couponCode to "X" and the
        // second returns -1 and is skipped. Every other local stays null. A repeated key keeps its
        // last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value, even a nested array or object, must be consumed to keep the reader on
                    // the next key.
                    reader.skipValue()
                }
                0 -> dealId = nullableStringAdapter.fromJson(reader)
                1 -> couponCode = nullableStringAdapter.fromJson(reader)
                2 -> discount = nullableFloatAdapter.fromJson(reader)
                3 -> accurate = nullableBooleanAdapter.fromJson(reader)
                4 -> ugc = nullableBooleanAdapter.fromJson(reader)
                5 -> source = nullableStringAdapter.fromJson(reader)
                6 -> applyCodeAdvanceMethod = nullableStringAdapter.fromJson(reader)
                7 -> applyCodeStatusCode = nullableStringAdapter.fromJson(reader)
                8 -> applyCodeStartTs = nullableStringAdapter.fromJson(reader)
                9 -> applyCodeEndTs = nullableStringAdapter.fromJson(reader)
                10 -> getPriceTs = nullableStringAdapter.fromJson(reader)
                11 -> total = nullableFloatAdapter.fromJson(reader)
                12 -> removeCodeAdvanceMethod = nullableStringAdapter.fromJson(reader)
                13 -> removeCodeStatusCode = nullableStringAdapter.fromJson(reader)
                14 -> removeCodeStartTs = nullableStringAdapter.fromJson(reader)
                15 -> removeCodeEndTs = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent keys and explicit JSON nulls both end up as null here, since nothing tells them
        // apart.
        return WebViewCoupon(
                dealId = dealId,
                couponCode = couponCode,
                discount = discount,
                accurate = accurate,
                ugc = ugc,
                source = source,
                applyCodeAdvanceMethod = applyCodeAdvanceMethod,
                applyCodeStatusCode = applyCodeStatusCode,
                applyCodeStartTs = applyCodeStartTs,
                applyCodeEndTs = applyCodeEndTs,
                getPriceTs = getPriceTs,
                total = total,
                removeCodeAdvanceMethod = removeCodeAdvanceMethod,
                removeCodeStatusCode = removeCodeStatusCode,
                removeCodeStartTs = removeCodeStartTs,
                removeCodeEndTs = removeCodeEndTs
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebViewCoupon?): Unit {
        // Null input is refused rather than written as JSON null; wrapping with nullSafe() allows
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the options order whether or not their values are null. Whether null
        // entries appear in the output depends on the writer's serializeNulls setting.
        writer.name("deal_id")
        nullableStringAdapter.toJson(writer, value_.dealId)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("discount")
        nullableFloatAdapter.toJson(writer, value_.discount)
        writer.name("accurate")
        nullableBooleanAdapter.toJson(writer, value_.accurate)
        writer.name("ugc")
        nullableBooleanAdapter.toJson(writer, value_.ugc)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("apply_code_advance_method")
        nullableStringAdapter.toJson(writer, value_.applyCodeAdvanceMethod)
        writer.name("apply_code_status_code")
        nullableStringAdapter.toJson(writer, value_.applyCodeStatusCode)
        writer.name("apply_code_start_ts")
        nullableStringAdapter.toJson(writer, value_.applyCodeStartTs)
        writer.name("apply_code_end_ts")
        nullableStringAdapter.toJson(writer, value_.applyCodeEndTs)
        writer.name("get_price_ts")
        nullableStringAdapter.toJson(writer, value_.getPriceTs)
        writer.name("total")
        nullableFloatAdapter.toJson(writer, value_.total)
        writer.name("remove_code_advance_method")
        nullableStringAdapter.toJson(writer, value_.removeCodeAdvanceMethod)
        writer.name("remove_code_status_code")
        nullableStringAdapter.toJson(writer, value_.removeCodeStatusCode)
        writer.name("remove_code_start_ts")
        nullableStringAdapter.toJson(writer, value_.removeCodeStartTs)
        writer.name("remove_code_end_ts")
        nullableStringAdapter.toJson(writer, value_.removeCodeEndTs)
        writer.endObject()
    }
}
