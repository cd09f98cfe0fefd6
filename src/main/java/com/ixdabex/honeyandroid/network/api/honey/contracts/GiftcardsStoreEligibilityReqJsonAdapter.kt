/*
 * Converts GiftcardsStoreEligibilityReq to and from a one-field JSON object with Moshi. Reading
 * keeps only the storeId value, discards any other names with their values, and fails if storeId
 * was null or never appeared. Writing emits an object holding storeId alone.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GiftcardsStoreEligibilityReq].
 */
public class GiftcardsStoreEligibilityReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftcardsStoreEligibilityReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "storeId")

  public override fun fromJson(reader: JsonReader): GiftcardsStoreEligibilityReq {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated storeId key replaces the earlier value.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // storeId can still be null here only when the key was absent, since an explicit null already
    // threw in the loop.
    return GiftcardsStoreEligibilityReq(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() allows
   * nulls.
   */
  public override fun toJson(writer: JsonWriter, `value`: GiftcardsStoreEligibilityReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GiftcardsStoreEligibilityReq").append(')') }
}
