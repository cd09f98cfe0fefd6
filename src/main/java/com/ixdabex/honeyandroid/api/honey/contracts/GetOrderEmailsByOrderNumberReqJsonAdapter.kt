/*
 * Converts GetOrderEmailsByOrderNumberReq to and from a JSON object holding one required
 * "orderNumber" string. fromJson reads fields in any order and skips names it does not know. The
 * property has no default, so the instance is built directly with no bitmask or cached
 * constructor. toJson writes that one field.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetOrderEmailsByOrderNumberReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderEmailsByOrderNumberReq>() {
  /**
   * With a single name, selectName gives 0 for "orderNumber" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderNumber")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "GetOrderEmailsByOrderNumberReq" +
      ")"

  public override fun fromJson(reader: JsonReader): GetOrderEmailsByOrderNumberReq {
    var orderNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails at once instead of falling through to the missing-property check
        // below.
        0 -> orderNumber = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("orderNumber", "orderNumber", reader)
      }
    }
    reader.endObject()
    // Reached with orderNumber still null only when the key was absent.
    return GetOrderEmailsByOrderNumberReq(
      orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetOrderEmailsByOrderNumberReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value.orderNumber)
    writer.endObject()
  }
}
