/*
 * Converts GraphQLExceptionContainer to and from a JSON object with the keys message, error and
 * exception. Every field is nullable, so fromJson treats absent keys and JSON nulls alike, leaving
 * the field null, and never throws for a missing property. The nested exception object is handed
 * to the InnerException adapter that Moshi supplies for that type.
 */
package com.ixdabex.networkconfig.internal.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GraphQLExceptionContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GraphQLExceptionContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "error",
      "exception")

  /**
   * One nullable string adapter serves both message and error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableInnerExceptionAdapter: JsonAdapter<GraphQLExceptionContainer.InnerException?> =
      moshi.adapter(GraphQLExceptionContainer.InnerException::class.java, emptySet(), "exception")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GraphQLExceptionContainer").append(')') }

  override fun fromJson(reader: JsonReader): GraphQLExceptionContainer {
    var message: String? = null
    var error: String? = null
    var exception: GraphQLExceptionContainer.InnerException? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch index is the key's position in options; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> error = nullableStringAdapter.fromJson(reader)
        2 -> exception = nullableInnerExceptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it cannot match, so the name is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GraphQLExceptionContainer(
      message = message,
      error = error,
      exception = exception
    )
  }

  override fun toJson(writer: JsonWriter, value_: GraphQLExceptionContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("exception")
    nullableInnerExceptionAdapter.toJson(writer, value_.exception)
    writer.endObject()
  }
}
