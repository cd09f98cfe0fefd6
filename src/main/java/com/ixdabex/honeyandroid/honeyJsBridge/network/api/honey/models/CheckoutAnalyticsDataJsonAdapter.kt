/*
 * Converts CheckoutAnalyticsData to and from a JSON object with "data" and "meta" keys. Each value
 * goes to an adapter obtained from the supplied Moshi instance. Both fields are required: fromJson
 * tells a null value apart from a missing key, and toJson writes both keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutAnalyticsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutAnalyticsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * Because data is typed Any, its shape comes from whatever adapter Moshi supplies for Object,
     * such as maps, lists, strings, numbers or booleans.
     */
    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "data")

    private val checkoutAnalyticsMetaDataAdapter: JsonAdapter<CheckoutAnalyticsMetaData> =
        moshi.adapter(CheckoutAnalyticsMetaData::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): CheckoutAnalyticsData {
        var dataValue: Any? = null
        var meta: CheckoutAnalyticsMetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property data_ while reporting the JSON key data.
                0 ->
                    dataValue =
                        anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                1 ->
                    meta =
                        checkoutAnalyticsMetaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "meta",
                            "meta",
                            reader
                        )
                -1 -> {
                    // Unrecognised keys and their values are skipped; for example, a stray "id"
                    // field is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional and must stay in constructor order, data then meta.
        return CheckoutAnalyticsData(
            dataValue ?: throw Util.missingProperty("data_", "data", reader),
            meta ?: throw Util.missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutAnalyticsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        anyAdapter.toJson(writer, value_.data)
        writer.name("meta")
        checkoutAnalyticsMetaDataAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        43
    ) { append("GeneratedJsonAdapter(").append("CheckoutAnalyticsData").append(')') }
}
