/*
 * Reads and writes JSMessage as a JSON object with type and data keys, both required. Unlike the
 * other adapters it uses non-null delegates and no mask, because neither property has a default.
 * Unknown keys are skipped.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSMessageJsonAdapter(moshi: Moshi) : JsonAdapter<JSMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val jSMessageTypeAdapter: JsonAdapter<JSMessageType> = moshi.adapter(JSMessageType::class.java, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  override fun toString(): String = "GeneratedJsonAdapter(JSMessage)"

  override fun fromJson(reader: JsonReader): JSMessage {
    var type: JSMessageType? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails at once with unexpectedNull; the first argument names
        // the property in the error and the second names the JSON key.
        0 -> {
          type = jSMessageTypeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null, which fails here with missingProperty.
    return JSMessage(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JSMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    jSMessageTypeAdapter.toJson(writer, value_.type)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
