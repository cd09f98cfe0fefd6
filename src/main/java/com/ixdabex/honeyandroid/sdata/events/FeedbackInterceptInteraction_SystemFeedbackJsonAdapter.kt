/*
 * Reads and writes FeedbackInterceptInteraction.SystemFeedback as a JSON object whose only key is
 * the required string label. Other keys are skipped whatever their nesting. An explicit null label
 * raises unexpectedNull and a missing one raises missingProperty. With no defaulted parameters,
 * the primary constructor is always called directly. toJson throws on a null value instead of
 * writing JSON null.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackInterceptInteraction_SystemFeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackInterceptInteraction.SystemFeedback>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    override fun fromJson(reader: JsonReader): FeedbackInterceptInteraction.SystemFeedback {
        reader.beginObject()
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is skipped
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // If label appears twice, the last value is kept.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)

            }
        }
        reader.endObject()
        return FeedbackInterceptInteraction.SystemFeedback(
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FeedbackInterceptInteraction.SystemFeedback?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("FeedbackInterceptInteraction.SystemFeedback").append(')')
    }
}
