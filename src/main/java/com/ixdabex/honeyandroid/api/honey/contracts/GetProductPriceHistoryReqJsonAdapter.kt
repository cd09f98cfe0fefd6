/*
 * Converts GetProductPriceHistoryReq to and from a JSON object with the keys productId, timeframe
 * and from. fromJson reads the object once, passing each key through the options table to the
 * string, int or long adapter obtained from Moshi at construction, and builds the request only
 * after endObject. toJson writes the three keys in that fixed order. All three fields are
 * required, so a payload that omits one or sets one to null is rejected.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetProductPriceHistoryReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProductPriceHistoryReq>() {
  /**
   * The order of these keys fixes the indices 0, 1 and 2 that fromJson matches on, so reordering
   * the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "timeframe",
      "from")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "productId")

  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timeframe")

  private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "from")

  /**
   * The capacity of 47 is the 21 characters of the prefix, the 25 of the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(47).apply {
      append("GeneratedJsonAdapter(").append("GetProductPriceHistoryReq").append(')')
  }.toString()

  public override fun fromJson(reader: JsonReader): GetProductPriceHistoryReq {
    var productId: kotlin.String? = null
    var timeframe: kotlin.Int? = null
    var from: kotlin.Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)

        1 -> timeframe = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeframe",
            "timeframe", reader)

        2 -> from = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here, after the whole object has
    // been read. If a key repeats, its last value wins.
    return GetProductPriceHistoryReq(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        timeframe = timeframe ?: throw Util.missingProperty("timeframe", "timeframe", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProductPriceHistoryReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("timeframe")
    intAdapter.toJson(writer, value_.timeframe)
    writer.name("from")
    longAdapter.toJson(writer, value_.from)
    writer.endObject()
  }
}
