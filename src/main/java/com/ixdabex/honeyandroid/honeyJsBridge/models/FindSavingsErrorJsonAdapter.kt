/*
 * Reads and writes FindSavingsError as a JSON object of five optional keys. Two shared Moshi
 * delegates do the value work: one nullable string adapter serves name, type, stack and data, and
 * one boxed float adapter serves ts. fromJson accepts keys in any order, leaves absent ones null
 * and skips unknown keys, so missing keys never raise an error. toJson emits all five names in
 * declaration order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// ktlint-disable no-wildcard-imports

internal class FindSavingsErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindSavingsError>() {
    /**
     * Indices 0 to 4 map to name, type, stack, data and ts; selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "type",
            "stack",
            "data",
            "ts",
        )

    /**
     * Shared by all four string fields. "name" only labels errors from this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * The boxed Float type lets ts be read as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(
            Float::class.javaObjectType,
            emptySet(),
            "ts",
        )

    /**
     * Capacity 38 is the exact length of the result: 21 + 16 + 1.
     */
    @Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("FindSavingsError").append(')')
        }

    override fun fromJson(reader: JsonReader): FindSavingsError {
        // All five locals start null, which is also the result for keys absent from the input. A
        // duplicate key keeps its last value.
        var name: String? = null
        var type: String? = null
        var stack: String? = null
        var data: String? = null
        var ts: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name =
                        nullableStringAdapter.fromJson(reader)

                1 ->
                    type =
                        nullableStringAdapter.fromJson(reader)

                2 ->
                    stack =
                        nullableStringAdapter.fromJson(reader)

                3 ->
                    data =
                        nullableStringAdapter.fromJson(reader)

                4 ->
                    ts =
                        nullableFloatAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are needed because every parameter is nullable, so {} yields an
        // object whose fields are all null.
        return FindSavingsError(
            name = name,
            type = type,
            stack = stack,
            data = data,
            ts = ts,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FindSavingsError?,
    ) {
        // Null is refused; callers wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still go to the delegates. Whether they appear as JSON null or are dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value.name,
        )
        writer.name("type")
        nullableStringAdapter.toJson(
            writer,
            value.type,
        )
        writer.name("stack")
        nullableStringAdapter.toJson(
            writer,
            value.stack,
        )
        writer.name("data")
        nullableStringAdapter.toJson(
            writer,
            value.data,
        )
        writer.name("ts")
        nullableFloatAdapter.toJson(
            writer,
            value.ts,
        )
        writer.endObject()
    }
}
