/*
 * Reads and writes SdataEvent.Campaign as a JSON object whose only known key is id. Because id is
 * nullable and no default is tracked, an empty object, a missing id and an explicit null all
 * produce a Campaign with a null id. toJson always writes the id key, and any other keys are
 * skipped on read.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SdataEvent_CampaignJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SdataEvent.Campaign>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): SdataEvent.Campaign {
    reader.beginObject()
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SdataEvent.Campaign(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: SdataEvent.Campaign?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 41 is 21 for GeneratedJsonAdapter( plus 19 for SdataEvent.Campaign plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SdataEvent.Campaign").append(')')
    }
}
