/*
 * Converts EventDetectionGetAnalyticsSensorsInput to and from a JSON object whose single params
 * key holds a nested object. Reading and writing of that nested object go to the adapter Moshi
 * supplies for EventDetectionGetAnalyticsSensorsInputParams. This class handles only the outer
 * braces, unknown keys and the required-field check.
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
 *   "params": {
 *   	"storeId": "amazon"
 *   }
 * }
 * ```
 */
class EventDetectionGetAnalyticsSensorsInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventDetectionGetAnalyticsSensorsInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")
    private val eventDetectionGetAnalyticsSensorsInputParamsAdapter: JsonAdapter<EventDetectionGetAnalyticsSensorsInputParams> =
        moshi.adapter(
            EventDetectionGetAnalyticsSensorsInputParams::class.java,
            emptySet(),
            "params"
        )

    /**
     * A capacity of 60 equals the length of the returned text: 20 characters of prefix, 38 of
     * class name and 2 parentheses.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter")
        append('(').append("EventDetectionGetAnalyticsSensorsInput").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDetectionGetAnalyticsSensorsInput {
        reader.beginObject()
        var paramsAttr: EventDetectionGetAnalyticsSensorsInputParams? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Nested parsing consumes the whole params value. A null result throws
                // unexpectedNull instead of being stored.
                0 -> paramsAttr = eventDetectionGetAnalyticsSensorsInputParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()

        // A body with no params key, such as {}, fails here after the reader has finished the
        // object.
        paramsAttr ?: throw Util.missingProperty("params", "params", reader)

        return EventDetectionGetAnalyticsSensorsInput(params = paramsAttr)
    }

    /**
     * A null input throws, so callers that need JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EventDetectionGetAnalyticsSensorsInput?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        writer.name("params")
        eventDetectionGetAnalyticsSensorsInputParamsAdapter.toJson(writer, value_.params)

        writer.endObject()
    }
}
