/*
 * Converts CheckoutAnalyticsData to and from JSON by hand, sending the payload through Moshi's
 * untyped adapter and the metadata through its own adapter. Both keys are required: a missing key
 * or an explicit null ends the read with an exception.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutAnalyticsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutAnalyticsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "meta")

  /**
   * Moshi reads an untyped value as maps, lists, strings, numbers or booleans, so the payload's
   * shape is not checked here.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

  private val checkoutAnalyticsMetaDataAdapter: JsonAdapter<CheckoutAnalyticsMetaData> =
      moshi.adapter(CheckoutAnalyticsMetaData::class.java, emptySet(), "meta")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckoutAnalyticsData").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutAnalyticsData? {
    var data: Any? = null
    var meta: CheckoutAnalyticsMetaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, so 0 is "data", 1 is "meta" and -1 is any other key.
      when (reader.selectName(options)) {
        0 -> {
            data = anyAdapter.fromJson(reader)
            // An explicit JSON null fails here, while an absent key is only caught once the whole
            // object has been read.
            if (data == null) {
                throw Util.unexpectedNull("data", "data", reader)
            }
        }
        1 -> {
            meta = checkoutAnalyticsMetaDataAdapter.fromJson(reader)
            if (meta == null) {
                throw Util.unexpectedNull("meta", "meta", reader)
            }
        }
        -1 -> {
          // Unknown keys and their values are dropped, so extra fields in the payload do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = CheckoutAnalyticsData(
        data = data ?: throw Util.missingProperty("data", "data", reader),
          meta = meta ?: throw Util.missingProperty("meta", "meta",reader)
        )
    return result
  }

  /**
   * Writes both keys every time, in the same order they are read.
   */
  override fun toJson(writer: JsonWriter, value: CheckoutAnalyticsData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    anyAdapter.toJson(writer, value.data)
    writer.name("meta")
    checkoutAnalyticsMetaDataAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
