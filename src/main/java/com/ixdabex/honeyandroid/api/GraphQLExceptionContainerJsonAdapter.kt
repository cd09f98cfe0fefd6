/*
 * Moshi adapter that reads and writes GraphQLExceptionContainer by hand. fromJson walks the object
 * and hands each known key to a delegate adapter obtained from Moshi at construction. It skips
 * unknown keys. toJson writes all three names in a fixed order. Every property is nullable and has
 * no default, so absent keys simply stay null and the primary constructor is always used.
 */
package com.ixdabex.honeyandroid.api

import app.timing.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GraphQLExceptionContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 message, 1 error, 2 exception.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error",
        "exception")

    /**
     * One String? adapter is shared by message and error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableInnerExceptionAdapter: JsonAdapter<GraphQLExceptionContainer.InnerException?>
        = moshi.adapter(GraphQLExceptionContainer.InnerException::class.java, emptySet(), "exception")

    override fun toString(): String = StringDecoder.build(47,
        "GeneratedJsonAdapter(GraphQLExceptionContainer)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer {
        var message: String? = null
        var error: String? = null
        var exception: GraphQLExceptionContainer.InnerException? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value; e.g. {"message":"a","message":"b"} yields
        // message "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    exception = nullableInnerExceptionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys need both skips, first the name and then its value, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GraphQLExceptionContainer(
            message,
            error,
            exception
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GraphQLExceptionContainer?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.name("exception")
        nullableInnerExceptionAdapter.toJson(writer, value_.exception)

        writer.endObject()
    }
}
