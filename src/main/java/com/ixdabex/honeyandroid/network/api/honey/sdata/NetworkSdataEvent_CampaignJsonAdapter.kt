/*
 * Converts NetworkSdataEvent.Campaign to and from a JSON object with the single key id. fromJson
 * reads id through a nullable string adapter and skips every other key; toJson writes the id name
 * even when the value is null and throws on a null Campaign.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkSdataEvent_CampaignJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSdataEvent.Campaign>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkSdataEvent.Campaign").append(')') }

  override fun fromJson(reader: JsonReader): NetworkSdataEvent.Campaign {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate id overwrites an earlier one; an explicit null and a missing key both
        // leave id null.
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkSdataEvent.Campaign(
        id = id,
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkSdataEvent.Campaign?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
