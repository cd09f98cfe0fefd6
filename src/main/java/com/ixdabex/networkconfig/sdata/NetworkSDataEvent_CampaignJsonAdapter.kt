/*
 * Reads and writes NetworkSDataEvent.Campaign as a JSON object with one optional string field,
 * "id". fromJson matches names against the options table, keeps the last "id" value read, and
 * skips any other name along with its value. An empty object and an explicit null "id" both give a
 * Campaign whose id is null. toJson emits the "id" name and hands the value to the same nullable
 * adapter.
 */
package com.ixdabex.networkconfig.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSDataEvent_CampaignJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSDataEvent.Campaign>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkSDataEvent.Campaign").append(')') }

  override fun fromJson(reader: JsonReader): NetworkSDataEvent.Campaign {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSDataEvent.Campaign(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSDataEvent.Campaign?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
