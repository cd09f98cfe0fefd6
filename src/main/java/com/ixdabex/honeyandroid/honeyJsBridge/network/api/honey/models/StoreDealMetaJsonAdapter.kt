/*
 * Converts StoreDealMeta to and from JSON with Moshi, reading "freeShipping" and "freeDelivery"
 * through one shared nullable Boolean adapter. Both fields are nullable and the primary
 * constructor is used, so an absent key, an explicit null or an unknown key never fails; a missing
 * field simply ends up null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(kotlin.ExperimentalStdlibApi::class)
class StoreDealMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDealMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("freeShipping", "freeDelivery")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "freeShipping")

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(StoreDealMeta)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StoreDealMeta").append(')') }

  override fun fromJson(reader: JsonReader): StoreDealMeta {
    var freeShipping: Boolean? = null
    var freeDelivery: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of options; unknown names give -1 and are skipped, and a repeated
      // key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          freeShipping = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          freeDelivery = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoreDealMeta(
      freeShipping = freeShipping,
      freeDelivery = freeDelivery
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreDealMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written; whether a null value is emitted follows the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("freeShipping")
    nullableBooleanAdapter.toJson(writer, value_.freeShipping)
    writer.name("freeDelivery")
    nullableBooleanAdapter.toJson(writer, value_.freeDelivery)
    writer.endObject()
  }
}
