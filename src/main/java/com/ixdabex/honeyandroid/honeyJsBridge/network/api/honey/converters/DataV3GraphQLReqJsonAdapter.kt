/*
 * Reads and writes DataV3GraphQLReq as a JSON object with the keys operationName, operationVersion
 * and variables. The constructor takes the single type argument for T and builds one delegate
 * adapter per field. fromJson accepts the fields in any order and requires all three. toJson
 * writes them in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataV3GraphQLReqJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
  JsonAdapter<DataV3GraphQLReq<T>>() {
  init {
    // A DataV3GraphQLReq<Foo> request supplies exactly one type, Foo; any other count fails at
    // construction.
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  /**
   * selectName returns the index of the matched key in this list, so the 0, 1 and 2 branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("operationName","operationVersion","variables")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "operationName")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "operationVersion")
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "variables")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("DataV3GraphQLReq").append(')') }

  override fun fromJson(reader: JsonReader): DataV3GraphQLReq<T> {
    var operationName: String? = null
    var operationVersion: Int? = null
    var variables: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any field throws at once. A key that never appears leaves its local null
      // and fails after the loop. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> operationName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("operationName", "operationName", reader)
        1 -> operationVersion = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("operationVersion", "operationVersion", reader)
        2 -> variables = tNullableAnyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variables", "variables", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataV3GraphQLReq<T>(
        operationName = operationName ?: throw Util.missingProperty("operationName", "operationName", reader),
        operationVersion = operationVersion ?: throw Util.missingProperty("operationVersion",
        "operationVersion", reader),
        variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
    )
  }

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
