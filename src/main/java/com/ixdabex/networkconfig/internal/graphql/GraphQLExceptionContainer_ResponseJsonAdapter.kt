/*
 * Converts GraphQLExceptionContainer.Response to and from a JSON object holding an integer status.
 * fromJson requires status: a JSON null and an absent key both throw, each with a different error,
 * and unknown keys are skipped. toJson writes the single status field.
 */
package com.ixdabex.networkconfig.internal.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQLExceptionContainer_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * Adapter for a primitive int; a non-numeric status value makes it throw while reading.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer.Response").append(')') }

  override fun fromJson(reader: JsonReader): GraphQLExceptionContainer.Response {
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status": 404, "x": 1} yields Response(404), while {"x": 1} throws
    // missingProperty for status.
    return GraphQLExceptionContainer.Response(status ?: throw Util.missingProperty("status", "status",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: GraphQLExceptionContainer.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
