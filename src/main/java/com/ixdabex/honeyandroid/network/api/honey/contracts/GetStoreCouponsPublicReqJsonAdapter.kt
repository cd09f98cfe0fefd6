/*
 * Reads and writes GetStoreCouponsPublicReq as a JSON object with the single required string
 * storeId. fromJson skips unknown names and accepts storeId in any position; toJson emits only
 * storeId, so a round trip drops any extra names the input carried.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetStoreCouponsPublicReqJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStoreCouponsPublicReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  public override fun toString(): String = "GeneratedJsonAdapter(GetStoreCouponsPublicReq)"

  public override fun fromJson(reader: JsonReader): GetStoreCouponsPublicReq {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for storeId and -1 otherwise; for -1 both skipName and skipValue must
      // run so the reader passes the whole unknown pair before the next hasNext.
      when (reader.selectName(options)) {
        0 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            // Rejects "storeId": null; a body without the key is caught after endObject instead.
            throw Util.unexpectedNull("storeId", "storeId", reader)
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
    return GetStoreCouponsPublicReq(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetStoreCouponsPublicReq?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
