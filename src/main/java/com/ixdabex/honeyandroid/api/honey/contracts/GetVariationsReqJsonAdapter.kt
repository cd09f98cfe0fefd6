/*
 * Converts GetVariationsReq to and from a JSON object with one required string key, productId.
 * fromJson walks the keys against the prebuilt options and hands the value to a String adapter
 * from Moshi, and toJson writes the same key back.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JSON adapter for [GetVariationsReq]. */
internal class GetVariationsReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetVariationsReq>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java,
      emptySet(), "productId")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): GetVariationsReq {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted name, so with one
      // option only 0 and -1 occur; if productId repeats, the later value wins.
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A productId with a JSON null value throws unexpectedNull while reading. An absent key
    // reaches here as null and throws missingProperty, so {} is rejected.
    return GetVariationsReq(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetVariationsReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetVariationsReq").append(')') }
}
