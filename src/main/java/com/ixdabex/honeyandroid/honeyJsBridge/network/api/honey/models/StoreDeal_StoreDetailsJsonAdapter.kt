/*
 * Converts StoreDeal.StoreDetails, which has a single required string "name", to and from JSON
 * with Moshi. fromJson skips any other key and fails if name is missing or null, and toJson writes
 * the object back with only that key.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(kotlin.ExperimentalStdlibApi::class)
class StoreDeal_StoreDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDeal.StoreDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 44 is the exact length of "GeneratedJsonAdapter(StoreDeal.StoreDetails)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StoreDeal.StoreDetails").append(')') }

  override fun fromJson(reader: JsonReader): StoreDeal.StoreDetails {
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit null fails here with unexpectedNull; an absent key is caught after the
          // loop with missingProperty instead.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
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
    return StoreDeal.StoreDetails(
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreDeal.StoreDetails?) {
    // Null is rejected before the object is opened, so nothing is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
