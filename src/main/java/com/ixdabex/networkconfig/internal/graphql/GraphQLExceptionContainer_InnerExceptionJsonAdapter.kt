/*
 * Converts GraphQLExceptionContainer.InnerException to and from a JSON object whose only known key
 * is response. Reading hands the nested object to the Response adapter and requires it: a JSON
 * null throws unexpectedNull inside the loop, and an absent key throws missingProperty after it.
 * Writing emits the single response field.
 */
package com.ixdabex.networkconfig.internal.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GraphQLExceptionContainer_InnerExceptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer.InnerException>() {
  /**
   * Index 0 of this list maps to the response branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("response")

  private val responseAdapter: JsonAdapter<GraphQLExceptionContainer.Response> =
      moshi.adapter(GraphQLExceptionContainer.Response::class.java, emptySet(), "response")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer.InnerException").append(')') }

  override fun fromJson(reader: JsonReader): GraphQLExceptionContainer.InnerException {
    var response: GraphQLExceptionContainer.Response? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          response = responseAdapter.fromJson(reader)
          if (response == null) {
            throw Util.unexpectedNull("response", "response", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys, such as extra fields next to response, are skipped name first, because
          // selectName leaves unmatched names unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GraphQLExceptionContainer.InnerException(response ?: throw Util.missingProperty("response",
        "response", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GraphQLExceptionContainer.InnerException?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    responseAdapter.toJson(writer, value_.response)
    writer.endObject()
  }
}
