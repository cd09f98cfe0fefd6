/*
 * Converts between a JSON object and OffersCartContentsDetails in both directions. fromJson
 * matches each key against options, hands the value to one of two shared child adapters (Float for
 * the three prices, String for the rest), and builds the data class once the object closes. toJson
 * writes the same seven keys in a fixed order. Every field is optional, so absent keys stay null
 * and unknown keys are skipped.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffersCartContentsDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OffersCartContentsDetails>() {
  /**
   * The position of a key here is the index selectName returns (init_price is 0, total is 6), so
   * reordering this list without renumbering the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("init_price", "start_price",
      "final_price", "shipping", "tax", "sub_total", "total")

  /**
   * javaObjectType asks for boxed Float so null can be held; this one instance serves all three
   * price fields.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "initPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shipping")

  /**
   * Capacity 47 is the exact length of GeneratedJsonAdapter(OffersCartContentsDetails): 21 + 25 +
   * 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OffersCartContentsDetails").append(')') }

  override fun fromJson(reader: JsonReader): OffersCartContentsDetails {
    var initPrice: Float? = null
    var startPrice: Float? = null
    var finalPrice: Float? = null
    var shipping: String? = null
    var tax: String? = null
    var subTotal: String? = null
    var total: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> initPrice = nullableFloatAdapter.fromJson(reader)
        1 -> startPrice = nullableFloatAdapter.fromJson(reader)
        2 -> finalPrice = nullableFloatAdapter.fromJson(reader)
        3 -> shipping = nullableStringAdapter.fromJson(reader)
        4 -> tax = nullableStringAdapter.fromJson(reader)
        5 -> subTotal = nullableStringAdapter.fromJson(reader)
        6 -> total = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must consume it before
          // skipValue drops the value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-field check: {"tax":"1.50"} yields an object with only tax set.
    return OffersCartContentsDetails(
        initPrice = initPrice,
        startPrice = startPrice,
        finalPrice = finalPrice,
        shipping = shipping,
        tax = tax,
        subTotal = subTotal,
        total = total
        )
  }

  override fun toJson(writer: JsonWriter, value_: OffersCartContentsDetails?) {
    // Only objects are written here; a null value must be routed through a nullSafe() wrapper
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("init_price")
    nullableFloatAdapter.toJson(writer, value_.initPrice)
    writer.name("start_price")
    nullableFloatAdapter.toJson(writer, value_.startPrice)
    writer.name("final_price")
    nullableFloatAdapter.toJson(writer, value_.finalPrice)
    writer.name("shipping")
    nullableStringAdapter.toJson(writer, value_.shipping)
    writer.name("tax")
    nullableStringAdapter.toJson(writer, value_.tax)
    writer.name("sub_total")
    nullableStringAdapter.toJson(writer, value_.subTotal)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
