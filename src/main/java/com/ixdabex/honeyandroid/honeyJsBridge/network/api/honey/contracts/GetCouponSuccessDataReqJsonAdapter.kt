/*
 * Converts GetCouponSuccessDataReq to and from a JSON object whose only field is the required
 * string storeId. It uses the same logic as the params adapter for that key. Unknown keys are
 * ignored, and a missing or null storeId throws.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```json
 * {
 * 	 "storeId": "amazon"
 * }
 * ```
 */
class GetCouponSuccessDataReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetCouponSuccessDataReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * Capacity 45: 20 characters of prefix, 23 of name and 2 parentheses, giving
     * GeneratedJsonAdapter(GetCouponSuccessDataReq).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter")
        append('(').append("GetCouponSuccessDataReq").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCouponSuccessDataReq {
        reader.beginObject()
        var storeIdAttr: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Example: {"storeId":"amazon","x":1} sets storeId through index 0 and skips x
                // through the -1 branch.
                0 -> storeIdAttr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
            }
        }
        reader.endObject()

        storeIdAttr ?: throw Util.missingProperty("storeId", "storeId", reader)

        return GetCouponSuccessDataReq(storeId = storeIdAttr)
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetCouponSuccessDataReq?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
