/*
 * Reads and writes EventDetectionGetAnalyticsSensorsInput as a JSON object whose only key, params,
 * holds a nested object. In both directions the nested value goes to the adapter Moshi resolves
 * for EventDetectionGetAnalyticsSensorsInputParams. This class handles only the outer braces, key
 * matching and the null and missing checks.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDetectionGetAnalyticsSensorsInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDetectionGetAnalyticsSensorsInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  /**
   * Resolved once at construction, so the storeId rules are enforced by that adapter, not here.
   */
  private val eventDetectionGetAnalyticsSensorsInputParamsAdapter:
      JsonAdapter<EventDetectionGetAnalyticsSensorsInputParams> = moshi.adapter(
      EventDetectionGetAnalyticsSensorsInputParams::class.java, emptySet(), "params")

  /**
   * 60 = 21 for the prefix + 38 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("EventDetectionGetAnalyticsSensorsInput").append(')')
      }

  override fun fromJson(reader: JsonReader): EventDetectionGetAnalyticsSensorsInput {
    var params: EventDetectionGetAnalyticsSensorsInputParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "params": null throws here, while a params object lacking storeId fails inside the
        // nested adapter first.
        0 -> params = eventDetectionGetAnalyticsSensorsInputParamsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An outer object without params, such as {}, reaches this line and throws.
    return EventDetectionGetAnalyticsSensorsInput(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value: EventDetectionGetAnalyticsSensorsInput?) {
    // Null is refused here; callers that need it wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    eventDetectionGetAnalyticsSensorsInputParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
