/*
 * Converts CheckoutAnayticsEventBody to and from a JSON object with one required key,
 * observations, whose value is a list of CheckoutAnalyticsData handled by a nested Moshi adapter.
 * Reading fails if that key is missing or null, and other keys are skipped.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutAnayticsEventBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutAnayticsEventBody>() {

    /**
     * selectName returns 0 for observations and -1 for any other name.
     */
    private val options = JsonReader.Options.of("observations")

    private val listOfCheckoutAnalyticsDataAdapter = moshi.adapter<List<CheckoutAnalyticsData>>(
        Types.newParameterizedType(List::class.java, CheckoutAnalyticsData::class.java),
        emptySet(),
        "observations"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutAnayticsEventBody)"

    override fun fromJson(reader: JsonReader): CheckoutAnayticsEventBody {
        var _observations: List<CheckoutAnalyticsData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once; a repeated key replaces the earlier list.
                0 -> _observations = listOfCheckoutAnalyticsDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("observations", "observations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutAnayticsEventBody(
            observations = _observations ?: throw Util.missingProperty("observations", "observations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutAnayticsEventBody?) {
        // Passing a null body throws NullPointerException.
        value!!
        writer.beginObject()
        writer.name("observations")
        listOfCheckoutAnalyticsDataAdapter.toJson(writer, value.observations)
        writer.endObject()
    }
}
