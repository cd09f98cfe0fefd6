/*
 * Reads and writes GetStoreCouponsPublicReq as a JSON object with one required storeId string,
 * using Moshi's String adapter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStoreCouponsPublicReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetStoreCouponsPublicReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetStoreCouponsPublicReq").append(')') }

  override fun fromJson(reader: JsonReader): GetStoreCouponsPublicReq {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index within options, so 0 is storeId and -1 is any other
      // key.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for storeId fails here, while an absent key fails only after the
          // object is closed.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If storeId appears more than once, the last value wins, because each occurrence overwrites
    // the local.
    return GetStoreCouponsPublicReq(
      storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStoreCouponsPublicReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
