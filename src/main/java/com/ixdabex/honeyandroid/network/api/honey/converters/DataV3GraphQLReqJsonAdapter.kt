/*
 * Reads and writes the DataV3GraphQLReq envelope as a JSON object with the keys operationName,
 * operationVersion and variables. Each field has its own delegate adapter from the given Moshi
 * instance. The variables adapter uses the first element of types, so the caller must pass the
 * concrete type argument. Reading fills nullable locals in whatever key order arrives and builds
 * the object only after the closing brace.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class DataV3GraphQLReqJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<DataV3GraphQLReq<T>>() {
  /**
   * The positions of these names are the indices matched by selectName in fromJson, so reordering
   * them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operationName", "operationVersion", "variables")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "operationName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "operationVersion")

  /**
   * types[0] is the type argument T; an empty array fails here at construction.
   */
  private val variablesAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "variables")

  public override fun toString(): String = "GeneratedJsonAdapter(DataV3GraphQLReq)"

  public override fun fromJson(reader: JsonReader): DataV3GraphQLReq<T> {
    var operationName: String? = null
    var operationVersion: Int? = null
    var variables: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the last value read wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any of the three fields throws instead of leaving the field
        // unset.
        0 -> operationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationName",
            "operationName", reader)

        1 -> operationVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationVersion",
            "operationVersion", reader)

        2 -> variables = variablesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variables", "variables",
            reader)

      }
    }
    reader.endObject()
    // A key absent from the object throws a missing-property error here, so all three keys are
    // required.
    var result = DataV3GraphQLReq<T>(
        operationName = operationName ?: throw Util.missingProperty("operationName", "operationName",
            reader),
        operationVersion = operationVersion ?: throw Util.missingProperty("operationVersion", "operationVersion",
            reader),
        variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: DataV3GraphQLReq<T>?) {
    // Null is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operationName")
    stringAdapter.toJson(writer, value.operationName)
    writer.name("operationVersion")
    intAdapter.toJson(writer, value.operationVersion)
    writer.name("variables")
    variablesAdapter.toJson(writer, value.variables)
    writer.endObject()
  }
}
