/*
 * Converts GiftcardsClientEnabledReq to and from a JSON object with one required nested object,
 * clientParams. The nested value is delegated to the GiftcardsEnabledParamsInput adapter obtained
 * from moshi, so its field rules live there. This adapter only checks that clientParams is present
 * and non-null, skips unknown names, and writes the single field back.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftcardsClientEnabledReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftcardsClientEnabledReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientParams")

  /**
   * Fetched once at construction and reused for every read and write.
   */
  private val giftcardsEnabledParamsInputAdapter: JsonAdapter<GiftcardsEnabledParamsInput> =
      moshi.adapter(GiftcardsEnabledParamsInput::class.java, emptySet(), "clientParams")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GiftcardsClientEnabledReq").append(')') }

  override fun fromJson(reader: JsonReader): GiftcardsClientEnabledReq {
    reader.beginObject()
    var clientParams: GiftcardsEnabledParamsInput? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"clientParams":null} throws here, while a missing key throws after endObject.
        0 -> {
          // JsonAdapter<GiftcardsEnabledParamsInput>.fromJson throws a JsonDataException if non-null
          // is false
          clientParams = giftcardsEnabledParamsInputAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("clientParams", "clientParams", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftcardsClientEnabledReq(
        clientParams = clientParams ?: throw Util.missingProperty("clientParams", "clientParams",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: GiftcardsClientEnabledReq?) {
    // Writing needs a non-null request; its clientParams is non-null by type, so no further check
    // is made.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientParams")
    giftcardsEnabledParamsInputAdapter.toJson(writer, value.clientParams)
    writer.endObject()
  }
}
