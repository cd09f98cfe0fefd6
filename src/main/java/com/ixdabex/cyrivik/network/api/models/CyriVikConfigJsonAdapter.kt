/*
 * Converts CyriVikConfig to and from a JSON object whose only recognised key is stores. Parsing
 * the list and each of its elements is delegated to a Moshi-supplied list adapter. Any other keys
 * are skipped, so extra fields do not break parsing.
 */
package com.ixdabex.cyrivik.network.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CyriVikConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CyriVikConfig>() {
  /**
   * Index 0 of this single-entry options list is the only branch besides -1 that the when below
   * handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stores")

  /**
   * The list type is parameterized, so each element is parsed by the CyriVikModel adapter.
   */
  private val nullableListOfCyriVikModelAdapter:
      JsonAdapter<List<CyriVikModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CyriVikModel::class.java), emptySet(), "stores")

  override fun fromJson(reader: JsonReader): CyriVikConfig {
    var stores: List<CyriVikModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If stores appears more than once, the last value wins; if it is absent, stores stays
        // null.
        0 -> stores = nullableListOfCyriVikModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no stores key, such as an empty object, still yields a CyriVikConfig, with
    // stores set to null.
    return CyriVikConfig(
        stores = stores
    )
  }

  override fun toJson(writer: JsonWriter, value: CyriVikConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stores")
    // The key is always written, whether stores is null, empty or full.
    nullableListOfCyriVikModelAdapter.toJson(writer, value.stores)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CyriVikConfig").append(')') }
}
