/*
 * Converts JSON objects to and from StoreInsightData, whose only property is couponStats. fromJson
 * skips unknown keys and passes the couponStats value to the CouponStats adapter from Moshi. It
 * throws if that value is null or the key is absent. toJson writes a one-key object and rejects a
 * null value.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StoreInsightDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreInsightData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponStats")

  private val couponStatsAdapter: JsonAdapter<CouponStats> =
      moshi.adapter(CouponStats::class.java, emptySet(), "couponStats")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StoreInsightData").append(')') }

  override fun fromJson(reader: JsonReader): StoreInsightData {
    var couponStats: CouponStats? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // This check runs as each couponStats key is read, so a later duplicate overwrites an
        // earlier value, and a JSON null fails before the rest of the object is parsed.
        0 -> couponStats = couponStatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "couponStats", "couponStats", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return StoreInsightData(
        couponStats = couponStats ?: throw Util.missingProperty("couponStats", "couponStats", reader)
    )      
  }

  override fun toJson(writer: JsonWriter, value: StoreInsightData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("couponStats")
    couponStatsAdapter.toJson(writer, value.couponStats)
    writer.endObject()
  }
}
