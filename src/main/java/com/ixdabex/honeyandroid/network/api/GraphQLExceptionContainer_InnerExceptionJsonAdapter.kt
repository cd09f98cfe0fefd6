/*
 * Reads and writes the nested exception object, whose single field, response, is required. A JSON
 * null for it throws Util.unexpectedNull, and a missing key throws Util.missingProperty. Unknown
 * keys are skipped. Parsing the response itself is delegated to the Response adapter obtained from
 * the Moshi instance.
 */
package com.ixdabex.honeyandroid.network.api

import com.ixdabex.honeyandroid.network.api.GraphQLExceptionContainer.InnerException
import com.ixdabex.honeyandroid.network.api.GraphQLExceptionContainer.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GraphQLExceptionContainer_InnerExceptionJsonAdapter(moshi: Moshi) : JsonAdapter<InnerException>() {
    private val options: JsonReader.Options = JsonReader.Options.of("response")
    private val responseAdapter: JsonAdapter<Response> = moshi.adapter(Response::class.java, emptySet(), "response")

    /**
     * 62 is the exact text length: 21 characters for the prefix, 40 for the type name, and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer.InnerException").append(')')
    }

    override fun fromJson(reader: JsonReader): InnerException {
        // Holds the parsed Response; it stays null until the "response" key is read.
        var exception: Response? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"response": null} fails here. A repeated "response" key keeps the last
                    // value.
                    exception = responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response", "response", reader)
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches this point with exception still null, so it throws missingProperty.
        return InnerException(
            response = exception ?: throw Util.missingProperty("response", "response", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InnerException?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.endObject()
    }
}
