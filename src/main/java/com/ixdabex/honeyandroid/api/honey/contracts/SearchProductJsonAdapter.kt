/*
 * Reads and writes SearchProduct as a JSON object with keys meta and products, handing each value
 * to the adapter the Moshi instance resolves for its type. Neither property has a default, so
 * there is no mask or reflective constructor: keys absent from the input simply stay null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [SearchProduct].
 */
class SearchProductJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "products")
  /**
   * Nested meta objects are parsed by whatever adapter Moshi resolves for ProductGridMetadata, so
   * that adapter's rules on missing keys apply inside meta.
   */
  private val nullableProductGridMetadataAdapter: JsonAdapter<ProductGridMetadata?> =
    moshi.adapter(ProductGridMetadata::class.java, emptySet(), "meta")
  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Product::class.java),
      emptySet(),
      "products",
    )

  override fun fromJson(reader: JsonReader): SearchProduct {
    var meta: ProductGridMetadata? = null
    var products: List<Product>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = nullableProductGridMetadataAdapter.fromJson(reader)
        1 -> products = nullableListOfProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped name first and then value, so extra response fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return SearchProduct(meta, products)
  }

  override fun toJson(writer: JsonWriter, value: SearchProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    nullableProductGridMetadataAdapter.toJson(writer, value.meta)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SearchProduct").append(')')
  }
}
