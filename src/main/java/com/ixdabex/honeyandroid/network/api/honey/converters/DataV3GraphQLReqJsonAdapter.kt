package com.ixdabex.honeyandroid.network.api.honey.converters


import com.squareup.moshi.JsonAdapter as l
import com.squareup.moshi.JsonReader as o
import com.squareup.moshi.JsonWriter as t
import com.squareup.moshi.Moshi as w
import com.squareup.moshi.internal.Util as c

import java.lang.reflect.Type

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class DataV3GraphQLReqJsonAdapter<T>(
  moshi: w,
  types: Array<out Type>
) : l<DataV3GraphQLReq<T>>() {
  /**
   * The order here fixes the indexes 0, 1 and 2 that fromJson matches on.
   */
  private val options: o.Options = o.Options.of("operationName", "operationVersion", "variables")

  private val stringAdapter: l<String> = moshi.adapter(String::class.java, emptySet(), "operationName")

  private val intAdapter: l<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "operationVersion")

  /**
   * Only the first type argument is read, so types must hold the type of variables.
   */
  private val variablesAdapter: l<T> = moshi.adapter(types[0], emptySet(), "variables")

  public override fun toString(): String = "GeneratedJsonAdapter(DataV3GraphQLReq)"

  public override fun fromJson(reader: o): DataV3GraphQLReq<T> {
    var operationName: String? = null
    var operationVersion: Int? = null
    var variables: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a field throws here. A missing field is caught only after the
        // whole object is read.
        0 -> operationName = stringAdapter.fromJson(reader) ?: throw c.unexpectedNull("operationName",
            "operationName", reader)

        1 -> operationVersion = intAdapter.fromJson(reader) ?: throw c.unexpectedNull("operationVersion",
            "operationVersion", reader)

        2 -> variables = variablesAdapter.fromJson(reader) ?: throw c.unexpectedNull("variables", "variables",
            reader)

      }
    }
    reader.endObject()
    // Any field never seen in the object fails construction, so all three are required.
    var result = DataV3GraphQLReq<T>(
        operationName = operationName ?: throw c.missingProperty("operationName", "operationName",
            reader),
        operationVersion = operationVersion ?: throw c.missingProperty("operationVersion", "operationVersion",
            reader),
        variables = variables ?: throw c.missingProperty("variables", "variables", reader)
    )

    return result
  }

  public override fun toJson(writer: t, value: DataV3GraphQLReq<T>?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, in the same order as the options.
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
