/*
 * Reads and writes JSMessageAnalytics as a JSON object with "type" and "data" fields, handing each
 * value to an adapter obtained from the Moshi instance. Reading accepts both fields in any order
 * and skips unknown names. It builds the object only when both fields were present and non-null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.checkoutAnalytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSMessageAnalyticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JSMessageAnalytics>() {

    /**
     * The order here fixes what selectName returns: 0 for type, 1 for data, -1 for any other name.
     */
    private val options = JsonReader.Options.of("type", "data")

    private val jSMessageAnalyticsTypeAdapter: JsonAdapter<JSMessageAnalyticsType> =
        moshi.adapter(JSMessageAnalyticsType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("JSMessageAnalytics").append(')')
        }

    override fun fromJson(reader: JsonReader): JSMessageAnalytics {
        var type_: JSMessageAnalyticsType? = null
        var data_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, unlike a missing key, which is caught after
                // the loop.
                0 -> type_ = jSMessageAnalyticsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // For {"type":"REPORT_LOG","data":"x","extra":1}, the name extra and its value
                    // 1 are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JSMessageAnalytics(
            type = type_ ?: throw Util.missingProperty("type", "type", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JSMessageAnalytics?) {
        // Nulls are rejected here; callers that need null output wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        jSMessageAnalyticsTypeAdapter.toJson(writer, value_.type)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
