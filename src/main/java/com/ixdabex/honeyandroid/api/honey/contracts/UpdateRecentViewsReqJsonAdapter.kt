/*
 * Converts UpdateRecentViewsReq to and from a JSON object with the keys "userId" and "productId".
 * fromJson matches names against the options table, with index 0 for userId and 1 for productId,
 * and skips any other name. After endObject it throws if either key was missing. toJson writes the
 * two keys in that order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateRecentViewsReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateRecentViewsReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "productId")

  /**
   * One String adapter serves both properties, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(UpdateRecentViewsReq)")
  }

  override fun fromJson(reader: JsonReader): UpdateRecentViewsReq {
    var userId: String? = null
    var productId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)

        // A null productId throws at once, and the error names productId rather than userId.
        1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)

         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateRecentViewsReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateRecentViewsReq?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }
}
