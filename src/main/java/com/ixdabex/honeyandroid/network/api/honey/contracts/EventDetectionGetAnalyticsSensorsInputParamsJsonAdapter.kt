/*
 * Maps EventDetectionGetAnalyticsSensorsInputParams to and from a JSON object with one string key,
 * storeId. Reading ignores other keys, rejects an explicit null or a missing storeId, and keeps
 * the last value if the key repeats. Writing emits exactly storeId.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetectionGetAnalyticsSensorsInputParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetectionGetAnalyticsSensorsInputParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  /**
   * 66 = 21 for the prefix + 44 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("EventDetectionGetAnalyticsSensorsInputParams")
      .append(')') }

  override fun fromJson(reader: JsonReader): EventDetectionGetAnalyticsSensorsInputParams {
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 exists in options, so every other key takes the -1 branch.
        0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} or an object with only unknown keys leaves storeId null and throws here.
    return EventDetectionGetAnalyticsSensorsInputParams(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value: EventDetectionGetAnalyticsSensorsInputParams?) {
    // Null input is refused; nullSafe() wrapping is needed to write it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
