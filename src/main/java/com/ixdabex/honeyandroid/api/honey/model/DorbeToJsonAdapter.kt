/*
 * Reads and writes a DorbeTo as a JSON object with a string "type" and a string-to-string map
 * "data". fromJson matches key names against a prebuilt options table and skips any other key. It
 * throws JsonDataException when either property is null or absent. toJson writes both keys in that
 * order and rejects a null value.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** JSON adapter for [DorbeTo]; both properties are required. */
internal class DorbeToJsonAdapter(moshi: Moshi) : JsonAdapter<DorbeTo>() {
  /**
   * Index 0 is "type" and index 1 is "data"; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): DorbeTo {
    var type: String? = null
    var data: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        1 -> data = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
        -1 -> {
          // Unknown keys are dropped without error, e.g. {"type":"a","extra":1,"data":{}} reads as
          // type "a" with an empty map.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DorbeTo(
        type = type ?: throw JsonDataException("Required value 'type' missing at ${reader.path}"),
        data = data ?: throw JsonDataException("Required value 'data' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: DorbeTo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    mapOfStringStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DorbeTo)"
}
