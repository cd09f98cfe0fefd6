/*
 * Reads and writes DataV3GraphQLReq as a JSON object with the keys operationName, operationVersion
 * and variables. The constructor resolves one Moshi adapter per field, using the single type
 * argument for variables. fromJson fills locals from matching keys and builds the request only
 * when all three are present and non-null. toJson writes them back in fixed order.
 */
package com.ixdabex.networkconfig.internal.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataV3GraphQLReqJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<DataV3GraphQLReq<T>>() {
  init {
    // Moshi must pass exactly one type argument, the type of T; any other count makes construction
    // fail.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * selectName returns an index into this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operationName",
      "operationVersion", "variables")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operationName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "operationVersion")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0],
      emptySet(), "variables")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DataV3GraphQLReq").append(')') }

  override fun fromJson(reader: JsonReader): DataV3GraphQLReq<T> {
    var operationName: String? = null
    var operationVersion: Int? = null
    var variables: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          operationName = stringAdapter.fromJson(reader)
          // A JSON null is an error here, unlike an absent key, which is caught after the loop; a
          // repeated key overwrites the earlier value.
          if (operationName == null) {
            throw Util.unexpectedNull("operationName", "operationName", reader)
          }
        }
        1 -> {
          operationVersion = intAdapter.fromJson(reader)
          if (operationVersion == null) {
            throw Util.unexpectedNull("operationVersion", "operationVersion", reader)
          }
        }
        2 -> {
          variables = tNullableAnyAdapter.fromJson(reader)
          if (variables == null) {
            throw Util.unexpectedNull("variables", "variables", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so the name is skipped first and then
          // its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and throws missingProperty; for example, an object
    // with only operationName and variables fails on operationVersion.
    return DataV3GraphQLReq<T>(
      operationName = operationName ?: throw Util.missingProperty("operationName",
          "operationName", reader),
      operationVersion = operationVersion ?: throw Util.missingProperty("operationVersion", "operationVersion", reader),
      variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataV3GraphQLReq<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operationName")
    stringAdapter.toJson(writer, value_.operationName)
    writer.name("operationVersion")
    intAdapter.toJson(writer, value_.operationVersion)
    writer.name("variables")
    tNullableAnyAdapter.toJson(writer, value_.variables)
    writer.endObject()
  }
}
