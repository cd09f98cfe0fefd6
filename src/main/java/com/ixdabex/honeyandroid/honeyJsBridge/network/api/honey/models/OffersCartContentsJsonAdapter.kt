/*
 * Converts between a JSON object holding a products list and a details object and
 * OffersCartContents. Both children are decoded by adapters requested from the same Moshi
 * instance, so each product and the details block pass through the adapters Moshi supplies for
 * those classes. Either key may be missing, leaving that field null, and any other key is skipped.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OffersCartContentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OffersCartContents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "details")

  /**
   * Types.newParameterizedType builds the List<OffersCartContentsProduct> type at runtime, since a
   * class literal alone cannot carry the element type.
   */
  private val nullableListOfOffersCartContentsProductAdapter:
      JsonAdapter<List<OffersCartContentsProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OffersCartContentsProduct::class.java), emptySet(), "products")

  private val nullableOffersCartContentsDetailsAdapter: JsonAdapter<OffersCartContentsDetails?> =
      moshi.adapter(OffersCartContentsDetails::class.java, emptySet(), "details")

  /**
   * 40 = 21 + 18 + 1, the length of GeneratedJsonAdapter(OffersCartContents).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OffersCartContents").append(')') }

  override fun fromJson(reader: JsonReader): OffersCartContents {
    var products: List<OffersCartContentsProduct>? = null
    var details: OffersCartContentsDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is products and 1 is details, matching the order in options; a key such as
      // "coupon" gives -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> products = nullableListOfOffersCartContentsProductAdapter.fromJson(reader)
        1 -> details = nullableOffersCartContentsDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OffersCartContents(
        products = products,
        details = details
        )
  }

  /**
   * Output always lists products before details, whatever order they arrived in.
   */
  override fun toJson(writer: JsonWriter, value_: OffersCartContents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    nullableListOfOffersCartContentsProductAdapter.toJson(writer, value_.products)
    writer.name("details")
    nullableOffersCartContentsDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
