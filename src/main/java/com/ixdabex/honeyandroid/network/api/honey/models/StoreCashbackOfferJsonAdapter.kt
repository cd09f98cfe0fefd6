/*
 * Converts StoreCashbackOffer to and from JSON objects for Moshi. Each value is handed to one of
 * two boxed delegate adapters, which are obtained once in the constructor. fromJson matches
 * incoming names against the options table and keeps the last value seen for each. Names that are
 * missing leave the field null, and unknown names are skipped. toJson always writes all seven
 * names in a fixed order and passes null values on to the delegates.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreCashbackOfferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreCashbackOffer>() {

  /**
   * Position in this list is the index that selectName returns, so the order must match the when
   * branches in fromJson; for example, "isFlatFee" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "minPercent",
    "maxPercent", "minFlatFee", "maxFlatFee", "isFlatFee", "fixedRatePercent")

  /**
   * javaObjectType requests the boxed Boolean so that null is representable; this one adapter
   * serves both active and isFlatFee.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "active")
  private val nullableFloatAdapter: JsonAdapter<Float?> =
    moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "minPercent")

  override fun toString(): String = buildString(81) {
    append("GeneratedJsonAdapter(").append("StoreCashbackOffer").append(')') }

  override fun fromJson(reader: JsonReader): StoreCashbackOffer {
    var active: Boolean? = null
    var minPercent: Float? = null
    var maxPercent: Float? = null
    var minFlatFee: Float? = null
    var maxFlatFee: Float? = null
    var isFlatFee: Boolean? = null
    var fixedRatePercent: Float? = null


    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching option, or -1 when the name is not in options.
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        0 -> active = nullableBooleanAdapter.fromJson(reader)
        1 -> minPercent = nullableFloatAdapter.fromJson(reader)
        2 -> maxPercent = nullableFloatAdapter.fromJson(reader)
        3 -> minFlatFee = nullableFloatAdapter.fromJson(reader)
        4 -> maxFlatFee = nullableFloatAdapter.fromJson(reader)
        5 -> isFlatFee = nullableBooleanAdapter.fromJson(reader)
        6 -> fixedRatePercent = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument may be null, so any object, even {}, produces an offer whose hasRewards is
    // false.
    return StoreCashbackOffer(
      active = active,
      minPercent = minPercent,
      maxPercent = maxPercent,
      minFlatFee = minFlatFee,
      maxFlatFee = maxFlatFee,
      isFlatFee = isFlatFee,
      fixedRatePercent =  fixedRatePercent
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreCashbackOffer?) {
    // Only a non-null offer can be written; nullability at the top level must come from wrapping
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("minPercent")
    nullableFloatAdapter.toJson(writer, value_.minPercent)
    writer.name("maxPercent")
    nullableFloatAdapter.toJson(writer, value_.maxPercent)
    writer.name("minFlatFee")
    nullableFloatAdapter.toJson(writer, value_.minFlatFee)
    writer.name("maxFlatFee")
    nullableFloatAdapter.toJson(writer, value_.maxFlatFee)
    writer.name("isFlatFee")
    nullableBooleanAdapter.toJson(writer, value_.isFlatFee)
    writer.name("fixedRatePercent")
    nullableFloatAdapter.toJson(writer, value_.fixedRatePercent)
    writer.endObject()
  }
}
