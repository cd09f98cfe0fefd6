/*
 * Reads and writes HoneyGoldPayoutGift as a JSON object with one optional store key, handing the
 * nested object to Moshi's HoneyGoldStore adapter. Unknown keys are skipped, and a missing store
 * is not an error.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HoneyGoldPayoutGiftJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyGoldPayoutGift>() {
  private val options: JsonReader.Options = JsonReader.Options.of("store")

  private val nullableHoneyGoldStoreAdapter: JsonAdapter<HoneyGoldStore?> =
      moshi.adapter(HoneyGoldStore::class.java, emptySet(), "store")

  public override fun fromJson(reader: JsonReader): HoneyGoldPayoutGift {
    var store: HoneyGoldStore? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // store stays null both when the key is absent and when its value is JSON null; any
        // problem inside the nested object is raised by the store adapter.
        0 -> store = nullableHoneyGoldStoreAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HoneyGoldPayoutGift(
        store = store,
    )
  }

  /**
   * Null input throws; an instance whose store is null still writes the store key through the
   * nested adapter.
   */
  public override fun toJson(writer: JsonWriter, value: HoneyGoldPayoutGift?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    nullableHoneyGoldStoreAdapter.toJson(writer, value.store)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HoneyGoldPayoutGift").append(')') }
}
