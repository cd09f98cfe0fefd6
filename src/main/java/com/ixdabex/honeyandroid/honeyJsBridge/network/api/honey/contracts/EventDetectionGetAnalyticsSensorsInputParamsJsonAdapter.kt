/*
 * Converts EventDetectionGetAnalyticsSensorsInputParams to and from a JSON object holding one
 * required string, storeId. Extra keys are skipped, and a missing or null storeId throws through
 * Moshi's Util helpers.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetectionGetAnalyticsSensorsInputParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventDetectionGetAnalyticsSensorsInputParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * Capacity 66: 20 characters of prefix, 44 of class name and 2 parentheses.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter")
        append('(').append("EventDetectionGetAnalyticsSensorsInputParams").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetectionGetAnalyticsSensorsInputParams {
        reader.beginObject()
        var storeIdAttr: String? = null
        // The loop reads every key in the object, and a repeated storeId overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> storeIdAttr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
            }
        }
        reader.endObject()

        // An empty object {} ends here, with missingProperty naming storeId.
        storeIdAttr ?: throw Util.missingProperty("storeId", "storeId", reader)

        return EventDetectionGetAnalyticsSensorsInputParams(storeId = storeIdAttr)
    }

    /**
     * The output is always exactly {"storeId": ...}. A null argument throws NullPointerException.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: EventDetectionGetAnalyticsSensorsInputParams?,
    ) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
