/*
 * Reads and writes GetGiftcardsStoreByIdReq as a JSON object with one required string key,
 * storeId. Unknown keys are skipped, a repeated storeId keeps its last value, and a null or absent
 * storeId fails with a Moshi exception. Output always has exactly the storeId key.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGiftcardsStoreByIdReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetGiftcardsStoreByIdReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  /**
   * 46 = 21 for the prefix + 24 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetGiftcardsStoreByIdReq").append(')') }

  override fun fromJson(reader: JsonReader): GetGiftcardsStoreByIdReq {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"storeId": "s1", "x": 2} matches index 0 for storeId and -1 for x, giving storeId "s1".
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the object is closed, so keys may arrive in any order.
    return GetGiftcardsStoreByIdReq(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetGiftcardsStoreByIdReq?) {
    // Null is refused rather than written; callers wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
