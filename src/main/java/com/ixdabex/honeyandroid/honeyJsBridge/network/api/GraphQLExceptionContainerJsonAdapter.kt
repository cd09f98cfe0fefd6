/*
 * Reads and writes GraphQLExceptionContainer as a JSON object with the keys message, error and
 * exception. The two strings go through a shared nullable string adapter, and the nested object
 * goes through the InnerException adapter obtained from Moshi. Parsing is lenient: every field is
 * optional and unknown keys are skipped.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GraphQLExceptionContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer>() {
    /**
     * The key order here fixes the indexes selectName returns in fromJson: 0 is message, 1 is
     * error, 2 is exception, and -1 is anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "error",
        "exception",
    )

    /**
     * One adapter serves both the message and the error fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message"
    )

    private val nullableInnerExceptionAdapter: JsonAdapter<GraphQLExceptionContainer.InnerException?> =
        moshi.adapter(GraphQLExceptionContainer.InnerException::class.java, emptySet(),
        "exception"
    )

    /**
     * 47 is the builder's starting capacity, matching the length of
     * GeneratedJsonAdapter(GraphQLExceptionContainer): 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer").append(')') 
    }

    /**
     * Absent keys leave their field null, so {} yields a container with all three fields null; a
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer {
        reader.beginObject()
        var message: String? = null
        var error: String? = null
        var exception: GraphQLExceptionContainer.InnerException? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> exception = nullableInnerExceptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQLExceptionContainer(
            message = message,
            error = error,
            exception = exception,
        )
    }

    override fun toJson(writer: JsonWriter, container: GraphQLExceptionContainer?) {
        if (container == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value, in the same order as options.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, container.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, container.error)
        writer.name("exception")
        nullableInnerExceptionAdapter.toJson(writer, container.exception)
        writer.endObject()
    }
}
