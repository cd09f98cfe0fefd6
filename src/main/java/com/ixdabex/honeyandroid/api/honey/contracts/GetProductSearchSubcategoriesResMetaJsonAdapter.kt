/*
 * Maps GetProductSearchSubcategoriesResMeta to and from a JSON object with one suggestedCategories
 * key. The nested value is handled by Moshi's adapter for SuggestedCategories. The field is
 * optional, so a missing or null key leaves it null instead of failing.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetProductSearchSubcategoriesResMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProductSearchSubcategoriesResMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("suggestedCategories")

  private val nullableSuggestedCategoriesAdapter: JsonAdapter<SuggestedCategories?> =
      moshi.adapter(SuggestedCategories::class.java, emptySet(), "suggestedCategories")

  /**
   * The capacity of 58 is the 21-character prefix, the 36-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(58).apply {
      append("GeneratedJsonAdapter(").append("GetProductSearchSubcategoriesResMeta").append(')')
  }.toString()

  public override fun fromJson(reader: JsonReader): GetProductSearchSubcategoriesResMeta {
    var suggestedCategories: SuggestedCategories? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last occurrence wins because each match overwrites the local.
        0 -> suggestedCategories = nullableSuggestedCategoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetProductSearchSubcategoriesResMeta(
        suggestedCategories = suggestedCategories
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProductSearchSubcategoriesResMeta?) {
    // A null top-level value is refused, so callers that need null support must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestedCategories")
    nullableSuggestedCategoriesAdapter.toJson(writer, value_.suggestedCategories)
    writer.endObject()
  }
}
