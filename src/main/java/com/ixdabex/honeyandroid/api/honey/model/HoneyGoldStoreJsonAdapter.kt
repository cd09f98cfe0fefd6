/*
 * Reads and writes HoneyGoldStore as a JSON object with two required strings, storeId and name. A
 * key whose value is JSON null fails while it is being read; a key that never appears fails after
 * the object is closed. Unknown keys are skipped. The adapter passes only the two JSON fields to
 * the constructor, so normalizedStoreId is always worked out again from storeId and never read
 * from JSON.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HoneyGoldStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoneyGoldStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "name")

  /**
   * One String adapter serves both fields; it passes a JSON null through as null, which the read
   * cases below then reject.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  public override fun fromJson(reader: JsonReader): HoneyGoldStore {
    var storeId: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Rejecting null here means the local can be null after the loop only if the key was
        // absent.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // storeId is checked first, so when both keys are missing the error names storeId.
    return HoneyGoldStore(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: HoneyGoldStore?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HoneyGoldStore").append(')') }
}
