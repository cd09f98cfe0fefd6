/*
 * Reads and writes HoneyOrdersRes, whose single honeyOrders collection is nullable and therefore
 * optional. fromJson keeps the last honeyOrders value seen and skips any other key; toJson writes
 * the honeyOrders name on every call.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class HoneyOrdersResJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyOrdersRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("honeyOrders")

  /**
   * Each element goes through the HoneyOrder adapter Moshi resolves for the element type, so one
   * order lacking cartOrders makes the whole read fail.
   */
  private val nullableCollectionOfHoneyOrderAdapter: JsonAdapter<Collection<HoneyOrder>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, HoneyOrder::class.java),
      emptySet(), "honeyOrders")

  /**
   * Both {} and {"honeyOrders":null} produce honeyOrders = null.
   */
  override fun fromJson(reader: JsonReader): HoneyOrdersRes {
    var honeyOrders: Collection<HoneyOrder>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> honeyOrders = nullableCollectionOfHoneyOrderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HoneyOrdersRes(
        honeyOrders = honeyOrders
    )
  }

  override fun toJson(writer: JsonWriter, value: HoneyOrdersRes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("honeyOrders")
    nullableCollectionOfHoneyOrderAdapter.toJson(writer, value.honeyOrders)
    writer.endObject()
  }

  /**
   * The 36 characters built here (21 + 14 + 1) exactly fill the capacity of 36.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HoneyOrdersRes").append(')') }
}
