/*
 * Reads and writes ConfirmWalletPayPalAccountUniquenessReq as JSON with Moshi, sharing one String
 * adapter for both fields. Reading matches each key against a fixed options table, skips unknown
 * keys, and requires both fields to be present and non-null. Writing emits userId then payerId in
 * a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmWalletPayPalAccountUniquenessReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmWalletPayPalAccountUniquenessReq>() {
  /**
   * selectName returns indexes into this table, so 0 is userId and 1 is payerId; reordering the
   * names breaks fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "payerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = "GeneratedJsonAdapter(ConfirmWalletPayPalAccountUniquenessReq)"

  override fun fromJson(reader: JsonReader): ConfirmWalletPayPalAccountUniquenessReq {
    reader.beginObject()
    var userId: String? = null
    var payerId: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> payerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payerId",
            "payerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys throw here, while explicit JSON nulls have already thrown inside the loop.
    return ConfirmWalletPayPalAccountUniquenessReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        payerId = payerId ?: throw Util.missingProperty("payerId", "payerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfirmWalletPayPalAccountUniquenessReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("payerId")
    stringAdapter.toJson(writer, value.payerId)
    writer.endObject()
  }
}
