package com.ixdabex.honeyandroid.network.api

import com.ixdabex.honeyandroid.network.api.GraphQLExceptionContainer.InnerException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All three fields are nullable here, unlike the nested adapters.
 */
internal class GraphQLExceptionContainerJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQLExceptionContainer>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, so the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error", "exception")
    /**
     * One adapter is shared by both string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableInnerExceptionAdapter: JsonAdapter<InnerException?> = moshi.adapter(InnerException::class.java, emptySet(), "exception")

    override fun toString(): String = "GeneratedJsonAdapter(GraphQLExceptionContainer)"

    /**
     * Fields absent from the JSON stay null. For example, {} parses to a container with message,
     * error and exception all null. When a key repeats, the last value wins because each pass
     * overwrites the variable.
     */
    override fun fromJson(reader: JsonReader): GraphQLExceptionContainer {
        var message: String? = null
        var error: String? = null
        var exception: InnerException? = null
        reader.beginObject()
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
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing parse.
        reader.endObject()
        return GraphQLExceptionContainer(
            message = message,
            error = error,
            exception = exception
        )
    }

    override fun toJson(writer: JsonWriter, value: GraphQLExceptionContainer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the same three names in the same order as the options. Null fields are passed to
        // the nullable adapters instead of being skipped here.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("exception")
        nullableInnerExceptionAdapter.toJson(writer, value.exception)
        writer.endObject()
    }
}
