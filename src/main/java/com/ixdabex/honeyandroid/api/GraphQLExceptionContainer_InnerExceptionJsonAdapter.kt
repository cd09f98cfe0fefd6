/*
 * Moshi adapter for GraphQLExceptionContainer.InnerException, whose single response property is
 * required. fromJson scans the object for "response" and delegates its value to a Response adapter
 * taken from Moshi. It skips every other key. toJson writes only that one field. Failures raised
 * while reading the nested value propagate out of fromJson unchanged.
 */
package com.ixdabex.honeyandroid.api

import app.timing.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQLExceptionContainer_InnerExceptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer.InnerException>() {
    private val options: JsonReader.Options = JsonReader.Options.of("response")

    private val responseAdapter: JsonAdapter<GraphQLExceptionContainer.Response> =
        moshi.adapter(GraphQLExceptionContainer.Response::class.java, emptySet(), "response")

    override fun toString(): String = StringDecoder.build(62,
        "GeneratedJsonAdapter(GraphQLExceptionContainer.InnerException)",
        "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer.InnerException {
        var response: GraphQLExceptionContainer.Response? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once via Util.unexpectedNull, because response is
                // non-nullable.
                0 -> response = responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
                    "response", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If endObject is reached without ever seeing the key, response stays null, e.g. for {} or
        // {"other":1}, and Util.missingProperty reports it.
        return GraphQLExceptionContainer.InnerException(
            response = response ?: throw Util.missingProperty("response", "response",
                reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GraphQLExceptionContainer.InnerException?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("response")
        responseAdapter.toJson(writer, value_.response)

        writer.endObject()
    }
}
