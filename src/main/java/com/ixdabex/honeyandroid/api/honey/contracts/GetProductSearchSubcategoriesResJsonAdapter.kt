/*
 * Maps GetProductSearchSubcategoriesRes to and from a JSON object with a single meta key. The
 * nested object is handled by the adapter Moshi supplies for GetProductSearchSubcategoriesResMeta.
 * No field is required, so an empty object, a null meta or unknown keys all still produce an
 * instance.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetProductSearchSubcategoriesResJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProductSearchSubcategoriesRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta")

  private val nullableGetProductSearchSubcategoriesResMetaAdapter:
      JsonAdapter<GetProductSearchSubcategoriesResMeta?> =
      moshi.adapter(GetProductSearchSubcategoriesResMeta::class.java, emptySet(), "meta")

  /**
   * The capacity of 54 is the 21 prefix characters, the 32-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(54).apply {
      append("GeneratedJsonAdapter(").append("GetProductSearchSubcategoriesRes").append(')')
  }.toString()

  public override fun fromJson(reader: JsonReader): GetProductSearchSubcategoriesRes {
    var meta: GetProductSearchSubcategoriesResMeta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = nullableGetProductSearchSubcategoriesResMetaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetProductSearchSubcategoriesRes(
        meta = meta
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetProductSearchSubcategoriesRes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    // A null meta is passed to the delegate. Whether it appears as an explicit null or is left out
    // depends on the writer's serializeNulls setting.
    nullableGetProductSearchSubcategoriesResMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
