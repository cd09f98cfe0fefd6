/*
 * Moshi adapter for GraphQLExceptionContainer.Response, mapping a JSON object's required integer
 * "status" to the data class and back. It holds a primitive Int delegate from Moshi, ignores
 * unknown keys while reading, and writes status as the only field.
 */
package com.ixdabex.honeyandroid.api

import app.timing.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQLExceptionContainer_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    override fun toString(): String = StringDecoder.build(56,
        "GeneratedJsonAdapter(GraphQLExceptionContainer.Response)",
        "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer.Response {
        // Kept as Int? so that an absent key can be told apart from any real value, including 0.
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"status":null} throws here as an unexpected null, which is a separate error
                // from an absent key.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"status":404,"x":true} the loop stores 404, skips x, and builds Response(404); for
        // {} this throws missingProperty.
        return GraphQLExceptionContainer.Response(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GraphQLExceptionContainer.Response?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.endObject()
    }
}
