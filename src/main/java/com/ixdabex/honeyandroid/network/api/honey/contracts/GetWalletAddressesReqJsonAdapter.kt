/*
 * Converts GetWalletAddressesReq to and from a JSON object holding one required string, userId.
 * fromJson reads names through the options table and skips unknown ones with their values. It
 * checks that userId is present only after endObject. toJson writes userId with the same string
 * adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWalletAddressesReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetWalletAddressesReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  /**
   * Requested with no qualifier annotations, so plain string rules apply to userId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetWalletAddressesReq").append(')') }

  override fun fromJson(reader: JsonReader): GetWalletAddressesReq {
    reader.beginObject()
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 of options: a JSON null here throws at once, and a repeated key keeps the last
        // value.
        0 -> {
          // JsonAdapter<String>.fromJson throws a JsonDataException if non-null is false
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Example: {} passes through the loop untouched and then fails below with a missing-property
    // error.
    reader.endObject()
    return GetWalletAddressesReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: GetWalletAddressesReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
