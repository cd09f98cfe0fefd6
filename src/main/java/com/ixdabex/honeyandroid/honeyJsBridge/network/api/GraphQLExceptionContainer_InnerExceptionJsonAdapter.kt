/*
 * Reads and writes the nested exception object, whose single key response is required and is
 * decoded by the Response adapter obtained from Moshi. Unknown keys are skipped, while a missing
 * or explicitly null response ends parsing with an exception.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQLExceptionContainer_InnerExceptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer.InnerException>() {
    /**
     * Only response maps to index 0; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "response",
    )

    private val responseAdapter: JsonAdapter<GraphQLExceptionContainer.Response> =
        moshi.adapter(GraphQLExceptionContainer.Response::class.java, emptySet(),
        "response"
    )

    /**
     * 62 = 21 for GeneratedJsonAdapter( + 40 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append(
            "GraphQLExceptionContainer.InnerException",
        ).append(')') 
    }

    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer.InnerException {
        reader.beginObject()
        var response: GraphQLExceptionContainer.Response? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"response": null}, is rejected here via unexpectedNull
                // instead of being stored.
                0 -> response =
                        responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
                        "response", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with response still null means the key never appeared, e.g. {} or
        // {"other": 1}, which missingProperty reports.
        return GraphQLExceptionContainer.InnerException(
            response = response ?: throw Util.missingProperty("response", "response", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        e: GraphQLExceptionContainer.InnerException?,
    ) {
        if (e == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, e.response)
        writer.endObject()
    }
}
