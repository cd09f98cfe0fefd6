/*
 * Converts GraphQLResponseContainer to and from JSON with Moshi. It builds the adapter for the
 * data map at run time from the single type argument bound to T. Both fields are optional: unknown
 * keys are skipped, and a missing or null field simply ends up as null in the result.
 */
package com.ixdabex.honeyandroid.api.honey.converters

import com.ixdabex.honeyandroid.api.GraphQLExceptionContainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class GraphQLResponseContainerJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<GraphQLResponseContainer<T>>() {
    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

    /**
     * The Map type is built from String and types[0], so each map value is decoded by the adapter
     * Moshi holds for T.
     */
    private val nullableMapOfStringTNullableAnyAdapter: JsonAdapter<Map<String, T>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, types[0]), setOf(), "data")

    private val nullableListOfGraphQLExceptionContainerAdapter: JsonAdapter<List<GraphQLExceptionContainer>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GraphQLExceptionContainer::class.java), setOf(), "errors")

    /**
     * The capacity 46 is the exact length of the result: 21 characters of prefix, 24 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("GraphQLResponseContainer")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GraphQLResponseContainer<T> {
        var data: Map<String, T>? = null
        var errors: List<GraphQLExceptionContainer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null is stored as null here, unlike the required fields of the request
                // adapter, and nothing checks that data or errors is present.
                0 -> data = nullableMapOfStringTNullableAnyAdapter.fromJson(reader)
                1 -> errors = nullableListOfGraphQLExceptionContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errors is passed explicitly, so the data class default is not used, though it gives the
        // same null.
        return GraphQLResponseContainer<T>(
                data = data,
                errors = errors
        )
    }

    /**
     * Both names are always written; for a null field, Moshi's writer drops the name and value
     * pair unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: GraphQLResponseContainer<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMapOfStringTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("errors")
        nullableListOfGraphQLExceptionContainerAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
