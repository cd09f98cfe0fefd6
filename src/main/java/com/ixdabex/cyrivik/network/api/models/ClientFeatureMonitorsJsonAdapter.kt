/*
 * Converts ClientFeatureMonitors to and from a JSON object with keys gold and offers. One
 * Moshi-supplied CyriVikConfig adapter handles both values. Reading accepts keys in any order and
 * ignores unknown ones. Apart from its fixed options and delegate, the adapter keeps no state
 * between calls.
 */
package com.ixdabex.cyrivik.network.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientFeatureMonitorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientFeatureMonitors>() {
  /**
   * The order here sets the indices that selectName returns, which must match the when branches:
   * gold is 0 and offers is 1, so reordering the strings would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gold", "offers")

  /**
   * Both fields have the same type, so they share this adapter; the name gold only labels lookup
   * errors.
   */
  private val nullableCyriVikConfigAdapter:
      JsonAdapter<CyriVikConfig?> = moshi.adapter(CyriVikConfig::class.java, emptySet(),
      "gold")

  override fun fromJson(reader: JsonReader): ClientFeatureMonitors {
    var gold: CyriVikConfig? = null
    var offers: CyriVikConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so an object with gold A then gold B keeps
        // B.
        0 -> gold = nullableCyriVikConfigAdapter.fromJson(reader)
        1 -> offers = nullableCyriVikConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its field null instead of failing.
    return ClientFeatureMonitors(
        gold = gold,
        offers = offers
    )
  }

  override fun toJson(writer: JsonWriter, value: ClientFeatureMonitors?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written in this fixed order whatever order they were read in.
    writer.name("gold")
    nullableCyriVikConfigAdapter.toJson(writer, value.gold)
    writer.name("offers")
    nullableCyriVikConfigAdapter.toJson(writer, value.offers)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ClientFeatureMonitors").append(')') }
}
