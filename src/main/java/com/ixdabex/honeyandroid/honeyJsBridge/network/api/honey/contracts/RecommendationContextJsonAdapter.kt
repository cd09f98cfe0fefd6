/*
 * Moshi adapter that converts RecommendationContext to and from a JSON object with one key,
 * touchpoint_details. The list contents go to a list adapter obtained from the Moshi instance,
 * which uses whatever adapter Moshi resolves for TouchpointDetails. Reading rejects a null or
 * absent list and ignores other keys. Writing rejects a null value and always emits the one key.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendationContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationContext>() {
  /**
   * selectName returns 0 for touchpoint_details and -1 for any other key, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("touchpoint_details")

  private val listOfTouchpointDetailsAdapter: JsonAdapter<List<TouchpointDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TouchpointDetails::class.java),
      emptySet(), "touchpointDetails")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendationContext").append(')') }

  public override fun fromJson(reader: JsonReader): RecommendationContext {
    var touchpointDetails: List<TouchpointDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the key appears more than once, the last value read wins.
      when (reader.selectName(options)) {
        0 -> touchpointDetails =
            listOfTouchpointDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("touchpointDetails", "touchpoint_details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The variable is still null here only when the key never appeared, because an explicit JSON
    // null already threw unexpectedNull inside the loop.
    return RecommendationContext(
        touchpointDetails = touchpointDetails ?: throw
            Util.missingProperty("touchpointDetails", "touchpoint_details", reader)
    )
  }

  /**
   * The output always has exactly the touchpoint_details key, even for an empty list.
   */
  public override fun toJson(writer: JsonWriter, value_: RecommendationContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("touchpoint_details")
    listOfTouchpointDetailsAdapter.toJson(writer, value_.touchpointDetails)
    writer.endObject()
  }
}
