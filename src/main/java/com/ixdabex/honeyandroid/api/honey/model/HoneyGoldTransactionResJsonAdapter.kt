/*
 * Reads and writes HoneyGoldTransactionRes as a JSON object with three required keys, using one
 * String adapter for transactionId and userId and an Int adapter for value. fromJson collects the
 * keys in any order and builds the object only after endObject, when each required key must have
 * been seen.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HoneyGoldTransactionResJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyGoldTransactionRes>() {
  /**
   * Positions 0 to 2 here are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "userId", "value")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "transactionId")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "value")

  /**
   * If a key occurs twice the later value replaces the earlier; an explicit null for any key
   * throws at once, before the rest of the object is read.
   */
  override fun fromJson(reader: JsonReader): HoneyGoldTransactionRes {
    var transactionId: String? = null
    var userId: String? = null
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionId", "transactionId", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userId", "userId", reader)
        2 -> value_ = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value_", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"transactionId":"a","value":3} passes the loop but throws missingProperty
    // for userId here.
    return HoneyGoldTransactionRes(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transactionId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        value = value_ ?: throw Util.missingProperty("value_", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HoneyGoldTransactionRes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    stringAdapter.toJson(writer, value.transactionId)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * 21 + 23 + 1 = 45 characters fit within the initial capacity of 50.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HoneyGoldTransactionRes").append(')') }
}
