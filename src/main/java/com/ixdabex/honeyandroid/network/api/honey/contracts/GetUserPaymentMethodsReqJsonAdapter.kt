/*
 * Converts GetUserPaymentMethodsReq to and from a JSON object with one required string field,
 * userId. fromJson matches each name against the options table, keeps the last userId value and
 * skips every other name with its value, then builds the request. toJson writes the field back
 * through the same string adapter. Both directions throw rather than produce a partial object.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserPaymentMethodsReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetUserPaymentMethodsReq>() {
  /**
   * selectName returns 0 for "userId" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetUserPaymentMethodsReq").append(')') }

  override fun fromJson(reader: JsonReader): GetUserPaymentMethodsReq {
    reader.beginObject()
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JsonAdapter<String>.fromJson throws a JsonDataException if non-null is false
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Example: {"userId":"u1","x":5} skips x and its value, giving userId "u1".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent userId fails here, whereas {"userId":null} has already failed inside the loop.
    return GetUserPaymentMethodsReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: GetUserPaymentMethodsReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
