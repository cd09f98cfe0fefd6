/*
 * Converts StorefrontCategoryCollection to and from JSON with Moshi. Field adapters are resolved
 * once from the given Moshi at construction and then reused. fromJson reads object keys in any
 * order into locals and skips unknown keys, then builds the model once the object closes. toJson
 * writes all four keys in a fixed order. storeId and storeName are required and non-null, while
 * both arrays may be null or absent.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StorefrontCategoryCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorefrontCategoryCollection>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 3 must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId",
      "storeName", "demographics", "categoryCollections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val nullableArrayOfCategoryDemographicAdapter:
      JsonAdapter<Array<CategoryDemographic>?> =
      moshi.adapter(Types.arrayOf(CategoryDemographic::class.java), emptySet(), "demographics")

  private val nullableArrayOfCategoryCollectionAdapter:
      JsonAdapter<Array<StorefrontCategoryCollection.CategoryCollection>?> =
      moshi.adapter(Types.arrayOf(StorefrontCategoryCollection.CategoryCollection::class.java),
      emptySet(), "categoryCollections")

  override fun toString(): String = "GeneratedJsonAdapter(StorefrontCategoryCollection)"

  override fun fromJson(reader: JsonReader): StorefrontCategoryCollection {
    var storeId: String? = null
    var storeName: String? = null
    var demographics: Array<CategoryDemographic>? = null
    var categoryCollections: Array<StorefrontCategoryCollection.CategoryCollection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for storeId fails here, unlike an absent key, which fails later at
        // construction.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> storeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeName",
            "storeName", reader)
        // A null or absent array stays null and is not replaced by an empty array.
        2 -> demographics = nullableArrayOfCategoryDemographicAdapter.fromJson(reader)
        3 -> categoryCollections = nullableArrayOfCategoryCollectionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop both halves of an unknown pair, so the loop stays aligned
          // on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen leave their local null, and the required ones then throw missingProperty
    // naming the field.
    return StorefrontCategoryCollection(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader),
        demographics = demographics,
        categoryCollections = categoryCollections
    )
  }

  override fun toJson(writer: JsonWriter, value: StorefrontCategoryCollection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("storeName")
    stringAdapter.toJson(writer, value.storeName)
    writer.name("demographics")
    nullableArrayOfCategoryDemographicAdapter.toJson(writer, value.demographics)
    writer.name("categoryCollections")
    nullableArrayOfCategoryCollectionAdapter.toJson(writer, value.categoryCollections)
    writer.endObject()
  }
}
