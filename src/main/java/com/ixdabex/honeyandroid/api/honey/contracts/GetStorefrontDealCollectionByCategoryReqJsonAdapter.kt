/*
 * Converts GetStorefrontDealCollectionByCategoryReq to and from a JSON object with three keys. The
 * two nullable strings share one adapter and accept null or absence. featureFlagOverride goes
 * through a primitive boolean adapter and is the only field whose value can make parsing fail.
 * toJson writes all three keys in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetStorefrontDealCollectionByCategoryReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetStorefrontDealCollectionByCategoryReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryPath", "storeCountry",
      "featureFlagOverride")

  /**
   * One instance serves both categoryPath and storeCountry, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "categoryPath")

  private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "featureFlagOverride")

  override fun toString(): String = StringBuilder(62).apply {
      append("GeneratedJsonAdapter(").append("GetStorefrontDealCollectionByCategoryReq").append(')')
  }.toString()

  public override fun fromJson(reader: JsonReader): GetStorefrontDealCollectionByCategoryReq {
    var categoryPath: kotlin.String? = null
    var storeCountry: kotlin.String? = null
    var featureFlagOverride: kotlin.Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryPath = nullableStringAdapter.fromJson(reader)
        1 -> storeCountry = nullableStringAdapter.fromJson(reader)
        // An explicit null is rejected, but an absent key is allowed and falls back to true when
        // the object is built.
        2 -> featureFlagOverride = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("featureFlagOverride", "featureFlagOverride", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetStorefrontDealCollectionByCategoryReq(
        categoryPath = categoryPath,
        storeCountry = storeCountry,
        featureFlagOverride = featureFlagOverride ?: true
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetStorefrontDealCollectionByCategoryReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryPath")
    // Null strings reach the writer as null values. Whether they appear in the output depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.categoryPath)
    writer.name("storeCountry")
    nullableStringAdapter.toJson(writer, value_.storeCountry)
    writer.name("featureFlagOverride")
    booleanAdapter.toJson(writer, value_.featureFlagOverride)
    writer.endObject()
  }
}
