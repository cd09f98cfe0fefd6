/*
 * Reads and writes the innermost object, which has one required integer key, status, using Moshi's
 * primitive int adapter. Unknown keys are skipped, and a missing status throws through
 * missingProperty instead of defaulting to 0.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQLExceptionContainer_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    /**
     * 56 = 21 + 34 characters of GraphQLExceptionContainer.Response + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer.Response").append(')') 
    }

    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer.Response {
        reader.beginObject()
        var status: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null status is rejected rather than stored, so only a non-null Int reaches
                // status.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status": 500, "x": true} skips x and yields status 500, while {"x": true}
        // throws here.
        return GraphQLExceptionContainer.Response(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: GraphQLExceptionContainer.Response?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, response.status)
        writer.endObject()
    }
}
