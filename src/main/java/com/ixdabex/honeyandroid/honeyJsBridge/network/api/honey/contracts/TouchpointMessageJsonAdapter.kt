/*
 * Converts a TouchpointMessage to and from a JSON object with the keys "content" and
 * "tracking_details", passing each value to a nested adapter taken from the given Moshi instance.
 * Both nested adapters are looked up once, at construction, and reused on every call. fromJson
 * reads the keys in any order into two nullable locals, skips unknown keys and builds the object
 * only after the closing brace, so both keys are required. toJson writes the two keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TouchpointMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TouchpointMessage>() {
    /**
     * The order of names here sets the indices that selectName returns: 0 for "content", 1 for
     * "tracking_details" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "tracking_details")

    private val touchpointMessageContentAdapter: JsonAdapter<TouchpointMessageContent> =
        moshi.adapter(TouchpointMessageContent::class.java, emptySet(), "content")

    private val trackingDetailsAdapter: JsonAdapter<TrackingDetails> =
        moshi.adapter(TrackingDetails::class.java, emptySet(), "trackingDetails")

    /**
     * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "TouchpointMessage" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TouchpointMessage").append(')')
    }

    public override fun fromJson(reader: JsonReader): TouchpointMessage {
        var content: TouchpointMessageContent? = null
        var trackingDetails: TrackingDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while a repeated key just overwrites the
                // earlier value.
                0 -> content = touchpointMessageContentAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("content", "content", reader)
                1 -> trackingDetails = trackingDetailsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("trackingDetails", "tracking_details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TouchpointMessage(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            trackingDetails = trackingDetails ?: throw Util.missingProperty("trackingDetails", "tracking_details", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: TouchpointMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        touchpointMessageContentAdapter.toJson(writer, value.content)
        writer.name("tracking_details")
        trackingDetailsAdapter.toJson(writer, value.trackingDetails)
        writer.endObject()
    }
}
