/*
 * Converts DataV3GraphQLReq to and from a JSON object with Moshi, handing each of its three fields
 * to an adapter looked up from the Moshi instance when the adapter is built. The type bound to T
 * arrives through the types array, so the variables payload is encoded by whatever adapter Moshi
 * holds for that type. Decoding gathers fields in any order and builds the request only once the
 * object is closed and all three fields were found and non-null.
 */
package com.ixdabex.honeyandroid.api.honey.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataV3GraphQLReqJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<DataV3GraphQLReq<T>>() {
    init {
        // T is the class's only type parameter, so exactly one type is accepted; an empty or
        // longer array fails here before any adapter is looked up.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * selectName returns the position of the matched name in this list, so the branches 0, 1 and 2
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operationName", "operationVersion",
            "variables")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "operationName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
            "operationVersion")

    /**
     * Looked up from types[0], which the init check has already made sure exists.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
            setOf(), "variables")

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("DataV3GraphQLReq")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DataV3GraphQLReq<T> {
        var operationName: String? = null
        var operationVersion: Int? = null
        var variables: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> operationName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("operationName", "operationName", reader)
                1 -> operationVersion = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("operationVersion", "operationVersion", reader)
                // An explicit JSON null in any of the three fields fails at once and names the
                // field, rather than being left for the missing-field check.
                2 -> variables = tNullableAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("variables", "variables", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields are only caught here, after the whole object has been consumed, so they
        // raise missingProperty rather than unexpectedNull.
        return DataV3GraphQLReq<T>(
                operationName = operationName ?: throw Util.missingProperty("operationName", "operationName",
                        reader),
                operationVersion = operationVersion ?: throw Util.missingProperty("operationVersion",
                        "operationVersion", reader),
                variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
        )
    }

    /**
     * Fields are always written as operationName, operationVersion, variables, whatever order they
     * were read in.
     */
    override fun toJson(writer: JsonWriter, value: DataV3GraphQLReq<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operationName")
        stringAdapter.toJson(writer, value.operationName)
        writer.name("operationVersion")
        intAdapter.toJson(writer, value.operationVersion)
        writer.name("variables")
        tNullableAnyAdapter.toJson(writer, value.variables)
        writer.endObject()
    }
}
