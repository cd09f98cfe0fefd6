/*
 * Converts the nested CartOrder.Store to and from JSON with two optional string keys, storeId and
 * name, which are read and written through one shared nullable string adapter.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CartOrder_StoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartOrder.Store>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeId")

  override fun toString(): String = "GeneratedJsonAdapter(CartOrder.Store)"

  override fun fromJson(reader: JsonReader): CartOrder.Store {
    var storeId: String? = null
    var name: String? = null
    reader.beginObject()
    // Neither key is required, and an absent or null key yields null, so {} decodes to a Store
    // with both fields null. Extra keys are skipped, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> storeId = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartOrder.Store(
        storeId = storeId,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: CartOrder.Store?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes both keys every time, in the order of options.
    writer.beginObject()
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value.storeId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
