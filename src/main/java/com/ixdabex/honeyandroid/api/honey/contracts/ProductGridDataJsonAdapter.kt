/*
 * Reads and writes ProductGridData as a JSON object with keys meta and products, each handed to a
 * nullable adapter from Moshi. Neither constructor parameter has a default, so fromJson needs no
 * presence mask and calls the constructor directly. toJson emits both keys in the same order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** JSON adapter for [ProductGridData]. */
internal class ProductGridDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductGridData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta",
      "products")

  private val nullableProductGridMetadataAdapter: JsonAdapter<ProductGridMetadata?> =
      moshi.adapter<ProductGridMetadata?>(ProductGridMetadata::class.java, emptySet(), "meta")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter<List<Product>?>(Types.newParameterizedType(List::class.java,
      Product::class.java), emptySet(), "products")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ProductGridData {
    var meta: ProductGridMetadata? = null
    var products: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is meta and 1 is products, following the options order. Any other name yields -1
      // and is skipped along with its value, nested objects included.
      when (reader.selectName(options)) {
        0 -> meta = nullableProductGridMetadataAdapter.fromJson(reader)
        1 -> products = nullableListOfProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its variable null, just as a JSON null value does, so {} produces
    // ProductGridData(null, null) instead of failing.
    return ProductGridData(
        meta = meta,
        products = products
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductGridData?) {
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

  /**
   * 37 is the exact length of the built string.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductGridData").append(')') }
}
