/*
 * Converts CheckoutAnayticsEventBody to and from JSON, delegating the list and each element to an
 * adapter that Moshi resolves for List<CheckoutAnalyticsData>. Because observations is
 * non-nullable and has no default, fromJson rejects both a missing key and an explicit null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutAnayticsEventBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutAnayticsEventBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("observations")

    /**
     * Built with MutableList as the raw type; Kotlin's List and MutableList both map to
     * java.util.List at runtime, so this adapter fits the read-only property.
     */
    private val listOfCheckoutAnalyticsDataAdapter: JsonAdapter<List<CheckoutAnalyticsData>> =
            moshi.adapter<List<CheckoutAnalyticsData>>(Types.newParameterizedType(MutableList::class.java,
                    CheckoutAnalyticsData::class.java), emptySet(), "observations")

    override fun fromJson(reader: JsonReader): CheckoutAnayticsEventBody {
        var observations: List<CheckoutAnalyticsData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, while an empty
                    // array is accepted and yields an empty list. A repeated key replaces the
                    // earlier list.
                    observations = listOfCheckoutAnalyticsDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("observations", "observations", reader)
                }
            }
        }
        reader.endObject()
        // observations can be null here only if the key never appeared, which raises
        // missingProperty instead of building an object.
        return observations?.let { CheckoutAnayticsEventBody(it) } ?: throw Util.missingProperty("observations",
            "observations", reader)
    }

    override fun toJson(writer: JsonWriter, value: CheckoutAnayticsEventBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("observations")
        listOfCheckoutAnalyticsDataAdapter.toJson(writer, value.observations)
        writer.endObject()
    }

    override fun toString(): String {
        val builder = StringBuilder(47)
        builder.append("GeneratedJsonAdapter(").append("CheckoutAnayticsEventBody").append(')')
        return builder.toString()
    }
}
