/*
 * Converts IdentityContext to and from a JSON object with the keys type and value. It hands type
 * to the IdentityType adapter obtained from Moshi and value to the String adapter. Both keys are
 * required and may not be null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentityContextJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
  private val identityTypeAdapter: JsonAdapter<IdentityType> = moshi.adapter(IdentityType::class.java,
      emptySet(), "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IdentityContext").append(')') }

  override fun fromJson(reader: JsonReader): IdentityContext {
    var type: IdentityType? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is type and 1 is value, following the order given to Options.of; unknown keys are
      // skipped together with their values.
      when (reader.selectName(options)) {
        0 -> {
          type = identityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw only after endObject, so the whole object has been consumed before the
    // error is raised.
    return IdentityContext(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Always writes type before value; a null argument is rejected, so callers that need null
   * support wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: IdentityContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    identityTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
