/*
 * Converts between a JSON object and OffersCartContentsProduct in both directions. fromJson walks
 * the object key by key, sends each value to one of three shared child adapters (String, List of
 * String, Float) by the index selectName returns, then builds the product from whatever was seen.
 * toJson writes all eleven keys back in the order of options. Missing keys leave nulls and unknown
 * keys are discarded.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OffersCartContentsProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OffersCartContentsProduct>() {
  /**
   * Index order matters: variant_id is 0 and __pageUrl is 10, and each when branch in fromJson
   * relies on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variant_id", "parent_id", "name",
      "url", "images", "qty", "attrs", "sku", "unit_price", "total_price", "__pageUrl")

  /**
   * One String adapter serves nine of the eleven fields; only images and qty use other adapters.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variantId")

  /**
   * The parameterized List<String> type lets Moshi decode the images array element by element as
   * strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  /**
   * qty is read as boxed Float, so {"qty": 2} gives quantity 2.0f while a JSON null stays null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "quantity")

  /**
   * 47 = 21 + 25 + 1, the length of GeneratedJsonAdapter(OffersCartContentsProduct).
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OffersCartContentsProduct").append(')') }

  override fun fromJson(reader: JsonReader): OffersCartContentsProduct {
    var variantId: String? = null
    var parentId: String? = null
    var name: String? = null
    var url: String? = null
    var images: List<String>? = null
    var quantity: Float? = null
    var attrs: String? = null
    var sku: String? = null
    var unitPrice: String? = null
    var totalPrice: String? = null
    var pageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"sku":"A1","color":"red"} gives 7 for sku, so sku becomes "A1", and -1 for
      // color, which is skipped.
      when (reader.selectName(options)) {
        0 -> variantId = nullableStringAdapter.fromJson(reader)
        1 -> parentId = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> images = nullableListOfStringAdapter.fromJson(reader)
        5 -> quantity = nullableFloatAdapter.fromJson(reader)
        6 -> attrs = nullableStringAdapter.fromJson(reader)
        7 -> sku = nullableStringAdapter.fromJson(reader)
        8 -> unitPrice = nullableStringAdapter.fromJson(reader)
        9 -> totalPrice = nullableStringAdapter.fromJson(reader)
        10 -> pageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name was consumed above; this drops its value, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields whose keys never appeared are passed as null, so even an empty object {} builds a
    // product.
    return OffersCartContentsProduct(
        variantId = variantId,
        parentId = parentId,
        name = name,
        url = url,
        images = images,
        quantity = quantity,
        attrs = attrs,
        sku = sku,
        unitPrice = unitPrice,
        totalPrice = totalPrice,
        pageUrl = pageUrl
        )
  }

  override fun toJson(writer: JsonWriter, value_: OffersCartContentsProduct?) {
    // Only objects are written here; a null value must be routed through a nullSafe() wrapper
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variant_id")
    nullableStringAdapter.toJson(writer, value_.variantId)
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parentId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("images")
    nullableListOfStringAdapter.toJson(writer, value_.images)
    writer.name("qty")
    nullableFloatAdapter.toJson(writer, value_.quantity)
    writer.name("attrs")
    nullableStringAdapter.toJson(writer, value_.attrs)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("unit_price")
    nullableStringAdapter.toJson(writer, value_.unitPrice)
    writer.name("total_price")
    nullableStringAdapter.toJson(writer, value_.totalPrice)
    // The double-underscore key is written exactly as read, keeping round trips symmetric.
    writer.name("__pageUrl")
    nullableStringAdapter.toJson(writer, value_.pageUrl)
    writer.endObject()
  }
}
