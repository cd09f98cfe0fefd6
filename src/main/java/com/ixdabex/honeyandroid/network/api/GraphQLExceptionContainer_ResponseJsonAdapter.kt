/*
 * Reads and writes the innermost object, whose single status field is a required int. Reading
 * fails on an explicit null or a missing key, and skips unknown keys. Writing requires a non-null
 * value.
 */
package com.ixdabex.honeyandroid.network.api

import com.ixdabex.honeyandroid.network.api.GraphQLExceptionContainer.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GraphQLExceptionContainer_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    /**
     * 56 is the exact text length: 21 for the prefix, 34 for the type name, and 1 for the bracket.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer.Response").append(')')
    }

    override fun fromJson(reader: JsonReader): Response {
        // Nullable so a missing key can be told apart from a real status of 0.
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "status" key keeps the last value read.
                0 -> status = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status": 404} yields Response(404), while {} throws missingProperty.
        return Response(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Response?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
