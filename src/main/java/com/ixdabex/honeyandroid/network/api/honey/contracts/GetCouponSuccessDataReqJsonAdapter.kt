/*
 * Converts GetCouponSuccessDataReq to and from {"storeId": "..."}. fromJson collects storeId while
 * skipping other keys and builds the request only after the closing brace; toJson writes the
 * single field. Because the class is not a data class, two decoded requests with the same storeId
 * are not equal.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCouponSuccessDataReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCouponSuccessDataReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  /**
   * 45 = 21 for the prefix + 23 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetCouponSuccessDataReq").append(')') }

  override fun fromJson(reader: JsonReader): GetCouponSuccessDataReq {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"storeId": null} throws here, while {} passes the loop and throws at construction
        // instead.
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
    return GetCouponSuccessDataReq(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetCouponSuccessDataReq?) {
    // Null is refused rather than written; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
